/*
 * Holds a reward reply whose JSON keys are set by @Json. Every property has a default, so a key
 * absent from the JSON takes that default instead of failing.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdRewardModel(
    @Json(name = "code") val code: Int = -1,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "props_reward") val propsReward: Int = 0,
    @Json(name = "msg") val msg: String = "",
    @Json(name = "is_update_version") val isUpdateVersion: Boolean = false,
    @Json(name = "advertis_page") val advertisPage: String = "",
    @Json(name = "show_book_num") val showBookNum: Int = 0
)
