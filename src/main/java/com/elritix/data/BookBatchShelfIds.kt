/*
 * Returns the id of each network book model, in list order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal object BookBatchShelfIds : (List<BookModel>) -> List<Int> {
    override fun invoke(it: List<BookModel>): List<Int> = it.map { it.id }

}
