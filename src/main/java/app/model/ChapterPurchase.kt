/*
 * Describes buying the chapters in chapterIds, with prices and discounts as strings. Every other
 * field has a default, and as a plain class it compares by reference.
 */
package app.model

class ChapterPurchase(
    val chapterIds: IntArray,
    val timeLimit: Long = 0,
    val recommendId: Long = 0,
    val discountRelief: String = "",
    val autoBuy: Boolean = false,
    val discount: String = "",
    val originalPrice: String = "",
    val realPrice: String = "",
    val vipPrice: String = ""
)
