/*
 * Carries user, book and follow-status fields, with all four stored as integers.
 */
package app.model

data class LastPageBookInfo(
    val userId: Int,
    val followStatus: Int,
    val bookId: Int,
    val isOriginalBook: Int
)
