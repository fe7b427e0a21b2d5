package com.elritix.data

import app.entity.BookEntity
import io.reactivex.Single
import io.reactivex.SingleSource as w_2

// Falls back to the locally stored book when the remote request fails
internal class GetBookFallback(private val book: BookEntity?) : (Throwable) -> w_2<out BookEntity> {
    override fun invoke(it: Throwable): w_2<out BookEntity> {
        // With no stored book, the original error is passed on unchanged.
        return if (book != null) {
            Single.just(book)
        } else {
            Single.error(it)
        }

    }

}
