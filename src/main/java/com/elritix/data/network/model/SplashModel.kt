/*
 * Splash entry with title, type, linked book id, url, description, start and end times and image,
 * each with an empty or zero default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SplashModel(
   @Json(name = "title")
   val title: String = "",
   @Json(name = "type")
   val type: String = "",
   @Json(name = "book_id")
   val bookId: Int = 0,
   @Json(name = "url")
   val url: String = "",
   @Json(name = "desc")
   val description: String = "",
   @Json(name = "start_time")
   val startTime: Long = 0L,
   @Json(name = "end_time")
   val endTime: Long = 0L,
   @Json(name = "image")
   val image: String = ""
)
