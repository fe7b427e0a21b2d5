/*
 * Converts a stored BookEntity into a Book model by handing it entirely to f_2.D.
 */
package com.elritix.data

import app.entity.BookEntity
import app.model.Book

internal object BookEntityToBook : (BookEntity) -> Book {
    override fun invoke(it: BookEntity): Book = com.facebook.internal.f_2.D(it)
}
