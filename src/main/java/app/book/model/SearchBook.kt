package app.book.model

import app.model.ImageInfo

/**
 * 搜索返回的Book
 */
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
    val vipBookLabel: Int = 0
)
