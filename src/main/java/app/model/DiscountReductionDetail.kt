package app.model

/**
 * The domain side of DiscountRankModel (the class was missing; it keeps the model's properties).
 */
data class DiscountReductionDetail(
    val reductionCoin: Int = 0,
    val reductionChapter: Int = 0,
    val date: String = "",
    val userId: Int = 0,
    val siteId: Int = 0,
    val userNick: String = ""
)
