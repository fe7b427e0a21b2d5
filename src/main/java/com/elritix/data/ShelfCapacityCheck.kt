/*
 * Gate run before a book is added. It passes the book on while the user's shelf holds fewer than
 * 100 entries, and otherwise fails with ResolvedErrorException code -3.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import io.reactivex.Single
import io.reactivex.SingleSource
import app.model.Book

internal class ShelfCapacityCheck(private val repository: BookShelfDataRepository) :
    (Book) -> SingleSource<out Book> {
    override fun invoke(it: Book): SingleSource<out Book> {
        // The count is read on each call, so it reflects the shelf at the moment the book arrives.
        val dataSources = repository.dataSources
        // The shelf holds at most 100 books
        return if (dataSources.localProvider.getShelfCount(dataSources.getUserId()) >= 100) {
            Single.error<Book>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
        } else {
            Single.just(it)
        }
    }
}
