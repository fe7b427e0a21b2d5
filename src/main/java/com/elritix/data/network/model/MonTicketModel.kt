/*
 * Carries a single monthly ticket count, which defaults to 0 when its key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @Json(name = "month_ticket_number")
    val monthTicketNumber: Int = 0
)
