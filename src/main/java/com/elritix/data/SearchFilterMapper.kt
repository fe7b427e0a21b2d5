/*
 * Builds a SearchFilter from a SearchFilterModel by mapping its tags to TagItem, status to
 * StatusItem and sort to SortItem, keeping each list's order and length.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchFilterModel
import app.model.SearchFilter
import app.model.SortItem
import app.model.StatusItem
import app.model.TagItem

object SearchFilterMapper : (SearchFilterModel) -> SearchFilter {
    override fun invoke(model: SearchFilterModel) = model.run {
        SearchFilter(
                tags.map { TagItem(it.tagName, it.bookNum) },
                status.map { StatusItem(it.statusId, it.statusName) },
                sort.map { SortItem(it.id, it.code, it.name) }
        )
    }
}
