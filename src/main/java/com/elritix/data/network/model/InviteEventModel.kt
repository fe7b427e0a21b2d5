/*
 * Response envelope pairing an Int code and a String msg with an optional invite event. Absent
 * keys take these defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteEventModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "msg")
    val msg: String = "",
    @Json(name = "data")
    val data: InviteEventDataModel? = null
)
