/*
 * Holds one status entry: its numeric id under the key status and its name under status_name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusItemModel(

    @Json(name = "status")
    val statusId: Int,

    @Json(name = "status_name")
    val statusName: String
)
