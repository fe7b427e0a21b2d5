/*
 * Event data in which every field has a default, an empty string or 0, that applies when its JSON
 * key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkEventModel(
        @Json(name = "event_image")
    val eventImage: String = "",
        @Json(name = "event_name")
    val eventName: String = "",
        @Json(name = "event_type")
    val eventType: Int = 0,
    @Json(name = "ndl_event_id")
    val ndlEventId: Int = 0,
    @Json(name = "receive_status")
    val receiveStatus: Int = 0
)
