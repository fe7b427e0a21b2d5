/*
 * Turns a single BookshelfRecord into a Download through f_2.B, the same call DownloadListMapper
 * applies to each element.
 */
package com.elritix.data

import app.entity.BookshelfRecord
import app.model.Download
import com.facebook.internal.f_2

internal object DownloadInfoMapper : Function1<BookshelfRecord, Download> {
    override fun invoke(it: BookshelfRecord): Download {
        return f_2.B(it)
    }
}
