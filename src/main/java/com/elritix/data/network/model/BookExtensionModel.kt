/*
 * Carries one book's chapter, position, read-time, flag and badge fields, read from JSON whose
 * keys match the property names. Every property has a default, so Moshi fills in any missing key,
 * and userId is the only property that may also be null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookExtensionModel(

    @Json(name = "bookId")
    val bookId: Int = 0,

    @Json(name = "chapterId")
    val chapterId: Int = 0,

    @Json(name = "chapterPosition")
    val chapterPosition: Int = 0,

    @Json(name = "indexPosition")
    val indexPosition: Int = 0,

    @Json(name = "chapterTitle")
    val chapterTitle: String = "",

    @Json(name = "readTime")
    val readTime: Long = 0,

    @Json(name = "favorite")
    val favorite: Boolean = false,

    @Json(name = "autoSubscribe")
    val autoSubscribe: Boolean = false,

    @Json(name = "userId")
    val userId: Int? = 0,

    @Json(name = "isGive")
    val isGive: Boolean = false,

    @Json(name = "badgeText")
    val badgeText: String = "",

    @Json(name = "badgeColor")
    val badgeColor: String = "",

)
