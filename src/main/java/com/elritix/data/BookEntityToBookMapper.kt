/*
 * Converts one stored book entity to an app Book using f_2.D.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookEntity
import app.model.Book

internal object BookEntityToBookMapper : ((BookEntity) -> Book) {
    override fun invoke(it: BookEntity): Book = f_2.D(it)

}
