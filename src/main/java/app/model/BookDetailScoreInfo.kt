/*
 * Bundles a book's Score object with its numeric score and comment count.
 */
package app.model

data class BookDetailScoreInfo(
    val scoreBean: Score,
    val bookScore: Float,
    val commentNum: Int
)
