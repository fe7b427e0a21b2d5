/*
 * Summary of coin and chapter reductions plus a ranked list of details.
 */
package app.model

/**
 * Every parameter has a default, so a no-argument call gives zero totals and an empty list.
 */
data class DiscountReductionInfo(
    val totalReductionCoin: Int = 0,
    val totalReductionChapter: Int = 0,
    val total: Int = 0,
    val discountRank: List<DiscountReductionDetail?> = emptyList()
)
