/*
 * Converts a list of network book models to app Books with e_2.n0, keeping their order.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.BookModel
import app.model.Book

internal object BookBatchMapper : (List<BookModel>) -> List<Book> {
    override fun invoke(it: List<BookModel>): List<Book> = it.map { e_2.n0(it) }

}
