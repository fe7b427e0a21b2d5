/*
 * Response envelope pairing a code and description with complaint data.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data has no default, so its key is required.
 */
@JsonClass(generateAdapter = true)
public class ComplaintChapterModel(
  @Json(name = "code") public val code: Int = 0,
  @Json(name = "desc") public val desc: String = "",
  @Json(name = "data") public val `data`: ComplaintChapterDataModel,
)
