/*
 * Holds one welfare entry decoded from JSON by a Moshi-generated adapter. Every property has a
 * default, so keys absent from the payload fall back to it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id defaults to 1 while the other numbers default to 0, and confirmRect is read from the key
 * comfirm_rect.
 */
@JsonClass(generateAdapter = true)
data class UserWelfareDetailModel(

    @Json(name = "id")
    val id: Int = 1,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "start_time")
    val startTime: Long = 0,
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    @Json(name = "cancel_rect")
    val cancelRect: List<Float> = emptyList(),
    @Json(name = "comfirm_rect")
    val confirmRect: List<Float> = emptyList()
)
