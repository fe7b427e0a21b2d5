/*
 * Maps names to AdConfigModel entries read from the list key; when the key is missing, each
 * instance gets its own new LinkedHashMap.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @param:Json(name = "update_time")
    val updateTime: Long = 0L,
    @param:Json(name = "list")
    val ads: MutableMap<String, com.elritix.data.network.model.AdConfigModel> = LinkedHashMap()
)
