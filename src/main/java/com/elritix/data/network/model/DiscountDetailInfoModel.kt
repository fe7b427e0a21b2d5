/*
 * Describes one discount offer as received over the network. Moshi code generation builds its
 * adapter from the Json names below and uses the listed defaults for any keys that are missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default except banner and recommends. A payload missing either of those
 * keys fails to parse, while any other missing key takes its default, such as an empty string,
 * zero, false or an empty list. As in DialogRecommendModel, the tj key fills recommends.
 */
@JsonClass(generateAdapter = true)
data class DiscountDetailInfoModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "currency") val currencyCode: String = "",
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "discount_desc") val discountDesc: String = "",
    @Json(name = "is_bought") val isBought: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0,
    @Json(name = "average_reduction") val averageReduction: String = "",
    @Json(name = "total_reduction_coin") val totalReductionCoin: Int = 0,
    @Json(name = "total_reduction_replace_text") val totalReplaceText: String = "",
    @Json(name = "buy_image_url") val buyImageUrl: String = "",
    @Json(name = "bought_image_url") val boughtImageUrl: String = "",
    @Json(name = "rule_desc") val ruleDesc: String = "",
    @Json(name = "discount_rank") val discountRank: List<DiscountRankModel> = emptyList(),
    @Json(name = "privileges") val privileges: List<PrivilegeModel> = emptyList(),
    @Json(name = "banner") val banner: DialogRecommendBannerModel,
    @Json(name = "tj") val recommends: StoreRecommendModel
)
