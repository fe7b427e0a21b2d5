/*
 * Converts each network book model with f_2.K and saves the results locally as one list, passing
 * updateCheck through unchanged.
 */
package com.elritix.data

import com.facebook.internal.f_2
import com.elritix.data.network.model.BookModel

internal class BookBatchSaver(private val repository: BookDataRepository, private val updateCheck: Boolean) : (List<BookModel>) -> Unit {
    override fun invoke(list: List<BookModel>) {
        repository.providers.localProvider.saveBookList(list.map { f_2.K(it) }, updateCheck)
    }

}
