/*
 * One DNS record from Google's JSON response, with defaults filling any absent fields.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerModel(
        @Json(name = "name")
        val name: String = "",
        @Json(name = "type")
        val type: Int = -1,
        @Json(name = "TTL")
        val ttl: Int = 0,
        @Json(name = "data")
        val data: String = ""
)
