/*
 * Turns a network BookModel into an entity through f_2.K, stores it with the local provider's
 * updateBook, and returns what updateBook returns.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import app.entity.BookEntity

internal class BookModelSaver(private val repository: BookShelfDataRepository) :
    (BookModel) -> BookEntity {
    override fun invoke(it: BookModel): BookEntity =
        repository.dataSources.localProvider.updateBook(com.facebook.internal.f_2.K(it))
}
