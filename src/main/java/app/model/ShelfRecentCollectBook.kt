/*
 * Describes one shelf book with ids, name, tags, class names, score and labels; cover may be null
 * and totalPv is a string.
 */
package app.model

data class ShelfRecentCollectBook(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val tags: String,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val score: Float,
    val bookTag: String,
    val vipBookLabel: Int,
    val totalPv: String
)
