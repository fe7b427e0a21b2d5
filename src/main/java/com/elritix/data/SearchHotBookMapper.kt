/*
 * Builds a SearchHotBook from a SearchHotBookModel, keeping posId and title and mapping each book
 * through e_2.J0 in order.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SearchHotBookModel
import app.book.model.SearchHotBook

object SearchHotBookMapper : (SearchHotBookModel) -> SearchHotBook {
    override fun invoke(model: SearchHotBookModel) = model.run {
        SearchHotBook(posId, title, books.map { e_2.J0(it) })
    }
}
