/*
 * Item supplier for a page: each invoke maps every SearchBookModel in page.data through e_2.J0,
 * keeping their order and count.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.book.model.SearchBook

class SearchFreeBookPageItems(private val page: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> = page.data.map { e_2.J0(it) }
}
