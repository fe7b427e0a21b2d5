/*
 * Pairs a member privilege's description with its icon, both defaulting to an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "icon")
    val icon: String = ""
)
