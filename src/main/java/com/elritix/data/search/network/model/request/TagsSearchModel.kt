package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search by book tags (the model was missing; written from its adapter: book_tags, section,
 * offset, limit in that order).
 */
@JsonClass(generateAdapter = true)
data class TagsSearchModel(
        @Json(name = "book_tags") val tags: String? = null,
        @Json(name = "section") val section: Int? = null,
        @Json(name = "offset") val offset: Int = 0,
        @Json(name = "limit") val limit: Int? = null
)
