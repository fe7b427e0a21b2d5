package com.elritix.data

import com.bumptech.glide.g_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import model.Pagination
import model.SearchBook

/**
 * Items are passed as a provider, so page.data is only mapped when that provider is invoked.
 */
object SearchBookPageMapper3 : (PaginationModel<SearchBookModel>) -> Pagination<SearchBook> {
    override fun invoke(page: PaginationModel<SearchBookModel>): Pagination<SearchBook> = g_2.a0(page, SearchBookPageItems3(page))
}
