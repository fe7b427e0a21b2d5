/*
 * Does the same entity-to-Book conversion as BookEntityToBook, calling the same f_2.D routine.
 */
package com.elritix.data

import app.entity.BookEntity
import app.model.Book

internal object BookEntityToBookAlt : (BookEntity) -> Book {
    override fun invoke(it: BookEntity): Book = com.facebook.internal.f_2.D(it)
}
