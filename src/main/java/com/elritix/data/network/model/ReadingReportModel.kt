/*
 * Holds a reading report response, and every property has a default. As a plain class rather than
 * a data class, it lacks the equals, copy and componentN functions a data class would get.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadingReportModel(
    @Json(name = "next_time") val nextTime: Long = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "new_remind") val newRemind: Boolean = false,
    @Json(name = "finish_ids") val finishIds: List<Int> = emptyList()
)
