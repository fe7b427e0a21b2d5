/*
 * Holds a recommended banner's nine string fields, each defaulting to empty, so
 * StoreRecommendBannerModelJsonAdapter can leave absent JSON keys empty. Its group_id is a string,
 * unlike the int group_id in StoreCategoryNewModelJsonAdapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendBannerModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "data_type") val dataType: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "img") val img: String = "",
    @Json(name = "pop_position") val popPosition: String = "",
    @Json(name = "event_id") val eventId: String = "",
    @Json(name = "group_id") val groupId: String = ""
)
