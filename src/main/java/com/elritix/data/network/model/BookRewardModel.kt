/*
 * Holds nine values that Moshi decodes from snake_case JSON keys through @Json. Because every
 * parameter has a default of 0 or an empty string, any key may be missing, and generateAdapter
 * makes Moshi use BookRewardModelJsonAdapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookRewardModel(
        @Json(name = "user_id")
        val userID: Int = 0,

        @Json(name = "num")
        val num: Int = 0,

        @Json(name = "cost_time")
        val costTime: Long = 0,

        @Json(name = "avatar_url")
        val avatarUrl: String = "",

        @Json(name = "prize_desc")
        val prizeDesc: String = "",

        @Json(name = "name")
        val name: String = "",
        @Json(name = "ranking")
        val ranking: Int = 0,
        @Json(name = "user_vip_level")
        val userVipLevel: Int = 0,
        @Json(name = "user_vip_type")
        val userVipType: Int = 0)
