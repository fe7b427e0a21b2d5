package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SimpleChapterModel
import app.model.Chapter
import io.reactivex.Single as s_2
import io.reactivex.SingleSource as w_2

internal class BookCatalogFallback(
    private val catalog: List<SimpleChapterModel>,
    private val bookId: Int,
) : Function1<Throwable, w_2<out List<Chapter>>> {

    /**
     * The failure is dropped whenever the catalog has entries; only an empty catalog passes the
     * throwable on to s_2.error.
     */
    override fun invoke(it: Throwable): w_2<out List<Chapter>> {
        return if (catalog.isNotEmpty()) {
            // Inside map, it is each catalog entry, not the throwable; every entry gets the same
            // bookId.
            s_2.just(catalog.map { e_2.r0(it, bookId).let { s -> Chapter(s.id, s.bookId, s.title, s.vip, price = s.price) } })
        } else {
            s_2.error<List<Chapter>>(it)
        }
    }
}
