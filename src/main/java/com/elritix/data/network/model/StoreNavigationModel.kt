/*
 * Holds one navigation entry's five string fields, each defaulting to empty, so
 * StoreNavigationModelJsonAdapter can fill any absent JSON key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "action") val action: String = ""
)
