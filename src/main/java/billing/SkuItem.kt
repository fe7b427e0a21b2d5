/*
 * A SKU's id, currency, display price and price in micros.
 */
package billing

data class SkuItem(
    val id: String,
    val currency: String,
    val price: String,
    val microsPrice: Long
)
