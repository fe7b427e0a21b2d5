/*
 * Marks the dialog payload for Moshi code generation. Both the expiry time and the string-keyed
 * pops map default when absent.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionDialogDataModel(
        @Json(name = "expire_time") val expireTime: Long = 0L,
        @Json(name = "pops") val pops: Map<String, UserActionPopModel> = LinkedHashMap()
)
