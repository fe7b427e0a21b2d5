/*
 * Four Int fields read from snake_case keys. None has a default, so the generated adapter throws
 * when any of the four keys is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "follow_status")
    val followStatus: Int,
    @Json(name = "book_id")
    val bookId: Int,
    @Json(name = "is_original_book")
    val isOriginalBook: Int,
)
