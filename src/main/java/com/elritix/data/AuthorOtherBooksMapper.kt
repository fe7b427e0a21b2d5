/*
 * Maps each SearchBookModel in a list through e_2.J0, keeping order; an empty list gives an empty
 * list.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SearchBookModel
import app.book.model.SearchBook

object AuthorOtherBooksMapper : (List<SearchBookModel>) -> List<SearchBook> {
    override fun invoke(list: List<SearchBookModel>): List<SearchBook> = list.map { e_2.J0(it) }
}
