/*
 * Error handler for a Single of BookEntity. On any failure it falls back to the book given at
 * construction, or re-emits the original error when that book is null.
 */
package com.elritix.data

import app.entity.BookEntity
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BookFallback(private val book: BookEntity?) :
    (Throwable) -> SingleSource<out BookEntity> {
    override fun invoke(it: Throwable): SingleSource<out BookEntity> =
        if (null != book) {
            Single.just(book)
        } else {
            Single.error<BookEntity>(it)
        }
}
