/*
 * Holds a response code, a nested DedicatedDataModel payload and a description, all required in
 * JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedCouponInfoModel(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: DedicatedDataModel,
    @Json(name = "desc") val desc: String
)
