/*
 * Holds one purchasable card read from JSON by a Moshi-generated adapter, which maps the
 * snake_case keys onto these properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any key missing from the payload keeps its empty-string or zero default.
 */
@JsonClass(generateAdapter = true)
class FuelPackageCardDetailModel(
    @Json(name = "product_id")
    val productId: String = "",
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "price_value")
    val priceValue: Int = 0,
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "type")
    val type: String = ""
)
