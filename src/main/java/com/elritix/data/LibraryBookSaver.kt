/*
 * Success callback that stores a fetched Book on the current user's shelf under the folder name
 * given at construction. It converts the book through f_2.L first.
 */
package com.elritix.data

import app.model.Book

internal class LibraryBookSaver(
    private val repository: BookShelfDataRepository,
    private val folderName: String
) : (Book) -> Unit {
    override fun invoke(it: Book) {
        repository.dataSources.localProvider.addBookToShelf(
            com.facebook.internal.f_2.L(it),
            repository.dataSources.getUserId(),
            folderName
        )
    }
}
