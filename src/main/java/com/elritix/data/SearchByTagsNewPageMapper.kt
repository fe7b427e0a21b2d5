/*
 * Converts a PaginationModel of SearchBookModel into a Pagination of SearchBook by passing
 * ModelMappers.pagination the page and a SearchByTagsNewPageItems wrapping it.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.model.Pagination
import app.book.model.SearchBook

object SearchByTagsNewPageMapper : (PaginationModel<SearchBookModel>) -> Pagination<SearchBook> {
    override fun invoke(page: PaginationModel<SearchBookModel>): Pagination<SearchBook> = ModelMappers.pagination(page, SearchByTagsNewPageItems(page))
}
