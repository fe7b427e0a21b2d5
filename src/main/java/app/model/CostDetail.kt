/*
 * Holds one cost record in read-only fields, with batch as the only Boolean flag.
 */
package app.model

data class CostDetail(
    val id: Int,
    val bookId: Int,
    val chapterId: Int,
    val coin: Int,
    val premium: Int,
    val costTime: Long,
    val discountCoin: Int,
    val chapterTitle: String,
    val batch: Boolean
)
