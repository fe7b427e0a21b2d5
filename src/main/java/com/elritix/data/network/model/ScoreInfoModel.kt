package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from ScoreInfoModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class ScoreInfoModel(
        @Json(name = "translation_quality") val translationQuality: Int = 0,
        @Json(name = "story_development") val storyDevelopment: Int = 0,
        @Json(name = "story_theme") val storyTheme: Int = 0
)
