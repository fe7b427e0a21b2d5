/*
 * Holds the list of bound account strings, empty when JSON omits "accounts".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindMessageModel(
    /** 绑定账户信息 */
    @param:Json(name = "accounts")
    val accounts: List<String> = listOf(),
)
