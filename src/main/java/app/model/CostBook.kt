/*
 * Records spending on one book: coin and premium amounts, count, book details, flags, time and
 * section; bookCover may be null.
 */
package app.model

data class CostBook(
    val coin: Int,
    val premium: Int,
    val costNum: Int,
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: ImageInfo?,
    val entireSubscription: Boolean,
    val costTime: Long,
    val section: Int
)
