/*
 * Wraps a list of PreferModel items, which is empty when absent. Being a data class, it compares
 * by that list.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingPrefersModel(
        @Json(name = "list")
        val list: List<PreferModel> = emptyList())
