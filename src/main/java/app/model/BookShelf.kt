/*
 * Holds one bookshelf entry for a user: book identity, chapter progress, cover, badge text and
 * colour, folder and ordering fields. Every field but the last is a mutable var, so an entry can
 * be updated in place. The generated equals and hashCode then change as well, because they read
 * all constructor properties.
 */
package app.model

/**
 * subclassName is a separate read-only field from subClassName and defaults to "default" when not
 * given.
 */
data class BookShelf(
    var sectionId: Int,
    var bookStatus: Int,
    var bookUpdate: Long,
    var bookChapters: Int,
    var lastChapterId: Int,
    var lastChapterTitle: String,
    var isGive: Int,
    var cover: ImageInfo?,
    var badgeText: String,//书籍角标文案
    var badgeColor: String,
    var tId: String,
    var bookId: Int,
    var folderName: String,
    var userId: Int,
    var bookName: String,
    var subClassName: String,
    var orderFile: Float,
    var order: Float,
    var top: Int,
    var createTime: Long,
    var bookUpdateState: Boolean,
    val subclassName: String = "default",
)
