/*
 * Describes one chapter of a book; code, sequence, wordCount and pubTime default to zero when
 * omitted.
 */
package app.model

data class Chapter(
    val id: Int,
    val bookId: Int,
    val title: String,
    val vip: Int,
    val code: Int = 0,
    val sequence: Int = 0,
    val wordCount: Int = 0,
    val pubTime: Int = 0,
    val price: Int
)
