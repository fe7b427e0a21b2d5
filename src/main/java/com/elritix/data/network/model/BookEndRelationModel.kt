/*
 * Holds one related-book entry from a network JSON payload and maps each snake_case key to a
 * property. Moshi generates its adapter, and any key missing from the payload takes the default
 * declared here.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookEndRelationModel(
    @Json(name = "relation_book_id")
    val relationBookId: String = "",
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "book_status")
    val bookStatus: Int = 1,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "source_total_pv")
    val sourceTotalPv: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "copywriting")
    val copyWriting: String = "",
)
