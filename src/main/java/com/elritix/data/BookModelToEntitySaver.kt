/*
 * Converts a network book model with f_2.K, stores it through updateBook, and returns the
 * resulting entity.
 */
package com.elritix.data

import com.facebook.internal.f_2
import com.elritix.data.network.model.BookModel
import app.entity.BookEntity

internal class BookModelToEntitySaver(private val repository: BookDataRepository) : (BookModel) -> BookEntity {
    override fun invoke(it: BookModel): BookEntity = repository.providers.localProvider.updateBook(f_2.K(it))

}
