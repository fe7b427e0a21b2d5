/*
 * Holds one cloud book pull result: a first-pull flag and the listed books, each defaulting when
 * its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CloudBookDataModel(
    @Json(name = "is_first_pull") val isFirstPull: Boolean = false,
    @Json(name = "list") val books: List<CloudBookModel> = emptyList()
)
