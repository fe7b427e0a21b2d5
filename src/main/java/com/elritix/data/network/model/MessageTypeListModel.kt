/*
 * Describes one message type entry; the JSON keys type, name and checked map to id, title and
 * platform, and each property has a default when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageTypeListModel(
    @Json(name = "type")
    val id: Int = 0,
    @Json(name = "name")
    val title: String = "",
    @Json(name = "show")
    val show: Boolean = false,
    @Json(name = "unread_num")
    val unreadNum: Int = 0,
    @Json(name = "checked")
    val platform: Int = 0,
)
