/*
 * Checks shelf capacity before a book is added, passing the book on or failing with a resolved
 * error.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import app.model.Book
import io.reactivex.Single
import io.reactivex.SingleSource as w_2

internal class AddToLibraryShelfCheck(private val repository: BookDataRepository) : (Book) -> w_2<out Book> {
    // The bookshelf holds at most 100 books
    override fun invoke(it: Book): w_2<out Book> = repository.providers.let { providers ->
        if (providers.localProvider.getShelfCount(providers.getUserId()) < 100) {
            Single.just(it)
        } else {
            // A shelf count of 99 lets the book through, while 100 or more fails with code -3.
            Single.error(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
        }

    }

}
