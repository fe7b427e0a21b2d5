package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from UserVipOwnerModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
        @Json(name = "desc") val desc: String = "",
        @Json(name = "is_open") val opening: Boolean = false,
        @Json(name = "expiry_time") val expiryTime: Long = 0L,
        @Json(name = "is_auto_subscribe") val autoRenewing: Int = 0,
        @Json(name = "product_id") val skuId: String = "",
        @Json(name = "purchase_token") val purchaseToken: String = "",
        @Json(name = "platform") val platform: String = "",
        @Json(name = "member_h5") val memberH5: String = "",
        @Json(name = "member_privilege_h5") val memberPrivilegeH5: String = "",
        @Json(name = "member_desc") val memberDesc: String = "",
        @Json(name = "vip_type") val vipType: Int = 0,
        @Json(name = "is_has_active") val isHasActive: Boolean = false,
        @Json(name = "subscript") val subscript: String = "",
        @Json(name = "vip_paused_status") val vipPausedStatus: Int = 0,
        @Json(name = "paused_auto_resume_time") val pausedAutoResumeTime: Long = 0L,
        @Json(name = "vip_level") val vipLevel: Int = 0
)
