/*
 * Holds one url from JSON; its default lets the key be absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareTokenInfoModel(
        val url: String = ""
)
