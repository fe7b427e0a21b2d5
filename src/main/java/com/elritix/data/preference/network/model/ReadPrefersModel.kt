/*
 * Carries a list of class ids as an int array, which is empty when the JSON omits it.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadPrefersModel(
        @Json(name = "class_ids")
        val classIds: IntArray = IntArray(0))
