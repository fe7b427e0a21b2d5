/*
 * Carries one welfare entry's deep link and open flag; absent keys fall back to the constructor
 * defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "is_open") val isOpen: Boolean = false
)
