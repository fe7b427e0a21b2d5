/*
 * Data holder for four values read from the JSON keys free_status, end_time, remain_time and
 * prompt, each with a zero or empty default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
        @Json(name = "free_status")
        val freeStatus: Int = 0,
        @Json(name = "end_time")
        val endTime: Long = 0L,
        @Json(name = "remain_time")
        val remainTime: Long = 0L,
        @Json(name = "prompt")
        val prompt: String = "")
