/*
 * Groups privilege data from one JSON response: lists of FirstBuyModel, MemberPrivilegeModel and
 * PremiumBookModel entries, plus a status and several strings. Any key may be absent, in which
 * case it falls back to an empty list, an empty string or zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivilegeInfoModel(
    @Json(name = "first_buy") val firstBuy: List<FirstBuyModel> = emptyList(),
    @Json(name = "first_buy_status") val firstBuyStatus: Int = 0,
    @Json(name = "member_privilege") val memberPrivilege: List<MemberPrivilegeModel> = emptyList(),
    @Json(name = "premium_book") val premiumBook: List<PremiumBookModel> = listOf(),
    @Json(name = "premium_book_h5") val premiumBookH5: String = "",
    @Json(name = "dedicated_premium") val dedicatedPremium: String = "",
    @Json(name = "month_dedicated_premium") val monthDedicatedPremium: String = "",
)
