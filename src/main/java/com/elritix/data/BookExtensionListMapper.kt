/*
 * Maps one book's stored chapter records to BookExtension values and always returns at least one
 * entry. An empty input yields a single default extension instead of an empty list.
 */
package com.elritix.data

import app.entity.BookChapter
import app.model.BookExtension

internal class BookExtensionListMapper(
    private val bookId: Int,
    private val repository: BookDataRepository,
) : Function1<List<BookChapter>, List<BookExtension>> {

    override fun invoke(list: List<BookChapter>): List<BookExtension> {
        return if (list.isEmpty()) {
            // The default entry has numeric fields 0, strings empty and flags false, but it
            // carries this book's id and the current user id from repository.providers.
            listOf(
                BookExtension(
                    bookId,
                    0,
                    0,
                    0,
                    "",
                    0,
                    false,
                    false,
                    repository.providers.getUserId(),
                    false,
                    "",
                    ""
                )
            )
        } else {
            // Each record is converted by BookExtensionMapper, so the output has exactly as many
            // entries as the input.
            list.map(BookExtensionMapper)
        }
    }
}
