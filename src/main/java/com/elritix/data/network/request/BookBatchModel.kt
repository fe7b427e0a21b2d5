/*
 * Request body of book ids plus an optional spread_shield flag that defaults to null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookBatchModel(@Json(name = "book_id") val ids: IntArray = IntArray(0),
                     @Json(name = "spread_shield") val shield: Boolean? = null)
