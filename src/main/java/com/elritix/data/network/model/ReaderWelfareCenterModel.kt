/*
 * Holds the three welfare popup settings from a response, each a required ReaderWelfareModel with
 * no default, read under the keys shown.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "welfare_center") val welfareCenter: ReaderWelfareModel,
    @Json(name = "similar_book_pupop") val similarBookPupop: ReaderWelfareModel,
    @Json(name = "ads_tips_popup") val adsTipsPopup: ReaderWelfareModel
)
