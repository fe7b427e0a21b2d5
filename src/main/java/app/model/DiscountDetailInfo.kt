/*
 * Immutable record joining scalar price and discount values with nested lists and objects of other
 * model types, none of them nullable.
 */
package app.model

/**
 * The generated copy is shallow, sharing the same discountRank and privileges lists and the same
 * banner and recommends objects.
 */
data class DiscountDetailInfo(
    val productId: String,
    val price: Int,
    val currencyCode: String,
    val discount: Int,
    val discountDesc: String,
    val isBought: Boolean,
    val expiryTime: Long,
    val averageReduction: String,
    val totalReductionCoin: Int,
    val totalReplaceText: String,
    val buyImageUrl: String,
    val boughtImageUrl: String,
    val ruleDesc: String,
    val discountRank: List<DiscountRank>,
    val privileges: List<Privilege>,
    val banner: DialogRecommendBanner,
    val recommends: StoreRecommend
)
