/*
 * Describes a limited-time free book, with both time fields as Long and its score as a Float.
 */
package app.model

data class LimitedFreeBook(
    val id: Int,
    val limitTime: Long,
    val name: String,
    val cover: String,
    val subcategory: String,
    val sectionId: Int,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val limitEndTime: Long,
    val score: Float
)
