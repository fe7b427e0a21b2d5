/*
 * Request body carrying an array of message ids, empty by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BatchMessageModel(@Json(name = "message_ids") val sections: IntArray = IntArray(0))
