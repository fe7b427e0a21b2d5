/*
 * Holds one recommendation block: a name, a list of RecommendBookModel, a type, a limit_time and a
 * pos_id, each defaulting when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommend2Model(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "data")
    val data: List<RecommendBookModel> = emptyList(),
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "limit_time")
    val limitTime: Long = 0L,
    @Json(name = "pos_id")
    val postId: Int = 0
)
