/*
 * Holds one entry of a selected list: type, book and ad fields, cover size, and read and like
 * counts. bookCover may be null, while cover is a plain string.
 */
package app.model

data class Selected(
    val type: String,
    val bookId: String,
    val desc: String,
    val title: String,
    val sectionType: Int,
    val cover: String,
    val width: Int,
    val height: Int,
    val subclassName: String,
    val adType: String,
    val adLink: String,
    val readNum: Int,
    val like: Int,
    val bookCover: ImageInfo?,
)
