/*
 * Wraps the coupon popup in a code, desc and message envelope; a missing data key yields an
 * all-default CouponPopupInfoModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponPopupModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: CouponPopupInfoModel = CouponPopupInfoModel()
)
