/*
 * Holds a fan rank list of BookRewardModel entries plus rewardNum and fuzzyRewardNum, each
 * defaulting to empty or 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanRanksListModel(
        @param:Json(name = "list") val list: List<BookRewardModel> = emptyList(),
        @param:Json(name = "reward_num") val rewardNum: Int = 0,
        @param:Json(name = "fuzzy_reward_num") val fuzzyRewardNum: String = ""
)
