/*
 * Holds a chapter id with start and end times, their countdowns, appyTime and integer user-free
 * flags, each zero when its JSON key is absent and none nullable.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    @Json(name = "appy_time")
    val appyTime: Long = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "end_countdown")
    val endCountdown: Long = 0,
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "is_user_free")
    val isUserFree: Int = 0,
    @Json(name = "start_countdown")
    val startCountdown: Long = 0,
    @Json(name = "start_time")
    val startTime: Long = 0,
    @Json(name = "user_free_status")
    val userFreeStatus: Int = 0,
)
