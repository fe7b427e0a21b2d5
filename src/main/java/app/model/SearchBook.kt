/*
 * Immutable value for one search result; cover is its only nullable property, so readers must
 * handle a missing ImageInfo.
 */
package app.model

data class SearchBook(
    val id: Int,
    val sectionId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val tags: String,
    val intro: String,
    val bookTag: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: ImageInfo?,
    val bookScore: Float,
    val totalPv: String,
)
