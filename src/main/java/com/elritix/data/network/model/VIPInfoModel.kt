/*
 * Holds membership status read from JSON. Every property has a default, so absent keys become
 * false, empty strings, zero, or level 1 for vipLevel. @JsonClass asks Moshi to generate its
 * adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VIPInfoModel(
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "expiry_time") val expiryTime: Long = 0,
    //会员开通中心页面地址
    @Json(name = "member_h5") val memberH5: String = "",
    // 专属权益规则页地址
    @Json(name = "member_privilege_h5") val memberPrivilegeH5: String = "",
    //会员组件底部文案
    @Json(name = "member_desc") val memberDesc: String = "",

    /**
     * 会员暂停订阅状态
     */
    @Json(name = "vip_paused_status") val vipPausedStatus: Int = 0,

    @Json(name = "vip_level") val vipLevel: Int = 1,

    /**
     * 暂停后自动恢复vip 开始时间
     * 时间戳
     */
    @Json(name = "paused_auto_resume_time") val pausedAutoResumeTime: Long = 0
)
