package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from VipPreemptInfoModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class VipPreemptInfoModel(
        @Json(name = "current_time") val currentTime: Long = 0L,
        @Json(name = "user_reg_time") val userRegTime: Long = 0L,
        @Json(name = "start_chapter_ratio") val startChapterRatio: Int = 0
)
