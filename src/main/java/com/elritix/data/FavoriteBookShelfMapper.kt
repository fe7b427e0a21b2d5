/*
 * Exposes f_2.E as a function that turns a BookChapter entity into a BookExtension.
 */
package com.elritix.data

import app.entity.BookChapter
import app.model.BookExtension
import com.facebook.internal.f_2

object FavoriteBookShelfMapper : (BookChapter) -> BookExtension {
    override fun invoke(chapter: BookChapter): BookExtension = f_2.E(chapter)
}
