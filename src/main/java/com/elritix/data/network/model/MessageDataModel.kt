/*
 * Groups message type entries and message entries from the type_list and list keys, each list
 * empty when its key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDataModel(
    @Json(name = "type_list")
    val typeList: List<MessageTypeListModel> = emptyList(),
    @Json(name = "list")
    val list: List<NewMessageModel> = emptyList()
)
