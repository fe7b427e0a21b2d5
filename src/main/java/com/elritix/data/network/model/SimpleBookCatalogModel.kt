/*
 * Chapter list with a total count; either defaults to empty or zero when left out.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
   @Json(name = "data")
   val data: List<SimpleChapterModel> = emptyList(),
   @Json(name = "total")
   val total: Int = 0
)
