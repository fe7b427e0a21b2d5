/*
 * Pairs a numeric vipBook value with its valueName.
 */
package app.book.model

data class IsVipBook(
    val vipBook: Int,
    val valueName: String
)
