/*
 * Converts a list of BookshelfRecord to Downloads by applying f_2.B to each element, keeping order
 * and size, so an empty list gives an empty list.
 */
package com.elritix.data

import app.entity.BookshelfRecord
import app.model.Download
import com.facebook.internal.f_2

internal object DownloadListMapper : Function1<List<BookshelfRecord>, List<Download>> {
    override fun invoke(it: List<BookshelfRecord>): List<Download> {
        return it.map { rec -> f_2.B(rec) }
    }
}
