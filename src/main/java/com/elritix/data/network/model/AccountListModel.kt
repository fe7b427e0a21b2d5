/*
 * Holds one linked account's nick and site, each falling back to an empty string when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "other_user_nick")
    val nick: String = "",
    @Json(name = "other_site")
    val site: String = ""
)
