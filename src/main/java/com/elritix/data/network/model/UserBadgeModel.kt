/*
 * Badge payload with six optional BadgeItemModel entries, each mapped from a snake_case JSON key
 * and null when that key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    @Json(name = "pay") val pay: BadgeItemModel? = null,
    @Json(name = "feedback") val feedback: BadgeItemModel? = null,
    @Json(name = "task_daily") val taskDaily: BadgeItemModel? = null,
    @Json(name = "message_center") val message: BadgeItemModel? = null,
    @Json(name = "event_center") val eventCenter: BadgeItemModel? = null,
    @Json(name = "prize_center") val prizeCenter: BadgeItemModel? = null
)
