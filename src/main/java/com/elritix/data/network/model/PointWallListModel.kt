/*
 * Holds PositionModel entries from JSON key "position_list", an empty list when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointWallListModel(

    @Json(name = "position_list")
    val positionList: List<PositionModel> = emptyList()
)
