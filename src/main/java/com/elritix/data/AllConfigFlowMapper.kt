package com.elritix.data

import app.entity.AdsConfigEntity
import app.model.BookEntry
import com.facebook.internal.f_2

object AllConfigFlowMapper : Function1<List<AdsConfigEntity>, List<BookEntry>> {
    override fun invoke(it: List<AdsConfigEntity>): List<BookEntry> {
        // Keeps input order and size, and an empty list gives an empty result.
        val results: MutableList<BookEntry> = mutableListOf()

        val configIterator: Iterator<AdsConfigEntity> = it.iterator()
        while (configIterator.hasNext()) {
            results.add(f_2.C(configIterator.next()))
        }

        return results
    }
}
