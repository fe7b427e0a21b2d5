/*
 * Declares the exchange cash log record, in which every JSON key maps to a property that defaults
 * to 0 or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true ties this class to ExchangeCashLogModelJsonAdapter, whose missing-key
 * path relies on these defaults.
 */
@JsonClass(generateAdapter = true)
class ExchangeCashLogModel(
        @param:Json(name = "id") val id: Int = 0,
        @param:Json(name = "user_id") val userId: Int = 0,
        @param:Json(name = "channel") val channel: Int = 0,
        @param:Json(name = "cash") val cash: Int = 0,
        @param:Json(name = "timeline") val timeline: Int = 0,
        @param:Json(name = "complete_time") val completeTime: Long = 0,
        @param:Json(name = "status") val status: Int = 0,
        @param:Json(name = "status_text") val statusText: String = "",
        @param:Json(name = "type_text") val typeText: String = "",
        @param:Json(name = "channel_text") val channelText: String = ""
)
