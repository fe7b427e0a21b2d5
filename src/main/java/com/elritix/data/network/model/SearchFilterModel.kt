/*
 * Holds the filter choices offered for search, namely the tag, status and sort lists, each empty
 * when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchFilterModel(
        @Json(name = "book_tags") val tags: List<TagItemModel> = emptyList(),
        @Json(name = "book_status") val status: List<StatusItemModel> = emptyList(),
        @Json(name = "book_filter") val sort: List<SortItemModel> = emptyList()
)
