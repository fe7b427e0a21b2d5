/*
 * Maps one stored book entity to an app Book by calling f_2.D.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookEntity
import app.model.Book

internal object BookEntityToBookMapperAlt : ((BookEntity) -> Book) {
    override fun invoke(it: BookEntity): Book = f_2.D(it)

}
