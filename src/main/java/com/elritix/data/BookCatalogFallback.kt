/*
 * Turns a failure into a fallback result for one book. When a chapter catalog was supplied, its
 * entries are mapped to chapters; when the catalog is empty, the Throwable is passed on to s_2.h.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SimpleChapterModel
import model.Chapter
import yc.s_2
import yc.w_2

internal class BookCatalogFallback(
    private val catalog: List<SimpleChapterModel>,
    private val bookId: Int,
) : Function1<Throwable, w_2<out List<Chapter>>> {

    override fun invoke(it: Throwable): w_2<out List<Chapter>> {
        return if (catalog.isNotEmpty()) {
            // Inside map, it is each catalog entry and hides the Throwable parameter; the same
            // bookId goes to every entry, and the output keeps the catalog's order and size.
            s_2.l(catalog.map { e_2.r0(it, bookId) })
        } else {
            s_2.h<List<Chapter>>(it)
        }
    }
}
