/*
 * Holds a score record decoded from JSON, where every field has a default so that absent keys
 * still yield a complete object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScoreModel(
        @Json(name = "is_score") val isScore: Boolean = false,
        @Json(name = "score_target") val target: Int = 0,
        @Json(name = "score_time") var time: Long = 0,
        @Json(name = "score") val scoreInfo: ScoreInfoModel = ScoreInfoModel()
)
