/*
 * Summarizes a book for recommendation; cover may be null and totalPv is text.
 */
package app.model

data class RecommendBook(
    val id: Int,
    val name: String,
    val intro: String,
    val readBookText: String,
    val cover: ImageInfo?,
    val totalPv: String
)
