/*
 * Converts a list of ad config entities into BookEntry values in the same order by calling
 * toAdConfig once per entity. An empty list gives an empty list.
 */
package com.elritix.data

import app.entity.AdsConfigEntity
import app.model.BookEntry
import group.deny.ad.core.toAdConfig

object AllConfigFlowMapper : Function1<List<AdsConfigEntity>, List<BookEntry>> {
    override fun invoke(it: List<AdsConfigEntity>): List<BookEntry> {
        val results: MutableList<BookEntry> = mutableListOf()

        val configIterator: Iterator<AdsConfigEntity> = it.iterator()
        while (configIterator.hasNext()) {
            results.add(configIterator.next().toAdConfig())
        }

        return results
    }
}
