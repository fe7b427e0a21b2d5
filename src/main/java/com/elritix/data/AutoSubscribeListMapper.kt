/*
 * Converts every stored book entity in the list to an app Book with f_2.D, keeping the list order.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookEntity
import app.model.Book

internal object AutoSubscribeListMapper : (List<BookEntity>) -> List<Book> {
    override fun invoke(it: List<BookEntity>): List<Book> {
        return it.map {
            f_2.D(it)
        }
    }
}
