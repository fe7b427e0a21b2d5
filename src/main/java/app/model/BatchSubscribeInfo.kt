/*
 * Summarises a chapter range by first and last title, with count, price figures and a Float
 * discount plus its display text.
 */
package app.model

data class BatchSubscribeInfo(
    val startChapterTitle: String,
    val endChapterTitle: String,
    val count: Int,
    val price: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String
)
