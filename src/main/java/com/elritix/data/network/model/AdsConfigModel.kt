/*
 * Holds an update time and a list of ad entries; if a JSON key is missing, its field falls back to
 * 0 or an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @param:Json(name = "update_time")
    val updateTime: Long = 0L,
    @param:Json(name = "ads")
    val ads: List<com.elritix.data.network.model.AdConfigItemModel> = emptyList()
)
