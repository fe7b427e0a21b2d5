/*
 * Describes a sku with integer price, currency, coin name, rule text, DiscountRank rows,
 * privileges and images.
 */
package app.model

data class DiscountProduct(
        val skuId: String,
        val currencyCode: String,
        val coinName: String,
        val price: Int,
        val averageReduction: String,
        val ruleDesc: String,
        val discountRank: List<DiscountRank>,
        val imageUrl: String,
        val privileges: List<Privilege>,
        val images: List<String>
)
