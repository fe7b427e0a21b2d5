package app.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore

/**
 * A row of book_shelf: a book (bookId > 0) or a folder (bookId <= 0) on a user's shelf. The fields
 * are Java fields (BookShelfDaoImpl and its insert adapter read them directly); the column each
 * is stored in is in its @ColumnInfo. category is not stored (the table has no column for it).
 */
@Entity(tableName = "book_shelf", primaryKeys = ["tId", "bookId", "folderName", "userId"])
class BookShelf(
    @JvmField var userId: Int = 0,
    @JvmField var sectionId: Int = 0,
    @JvmField @ColumnInfo(name = "bookStatus") var status: Int = 0,
    @JvmField @ColumnInfo(name = "bookUpdate") var bookUpdateTime: Long = 0,
    @JvmField @ColumnInfo(name = "bookChapters") var chapterCount: Int = 0,
    @JvmField var lastChapterId: Int = 0,
    @JvmField var lastChapterTitle: String = "",
    @JvmField @ColumnInfo(name = "isGive") var readChapterId: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var bookName: String = "",
    @JvmField var subClassName: String = "",
    @JvmField @Ignore var category: String = "",
    @JvmField var badgeText: String = "",
    @JvmField var badgeColor: String = "",
    @JvmField var tId: String = "",
    @JvmField var folderName: String = "",
    @JvmField @ColumnInfo(name = "orderFile") var fileOrder: Float = 0f,
    @JvmField var order: Float = 0f,
    @JvmField @ColumnInfo(name = "top") var type: Int = 0,
    @JvmField @ColumnInfo(name = "createTime") var addTime: Long = 0,
    @JvmField @ColumnInfo(name = "bookUpdateState") var changed: Boolean = false
) {
    /** The cover, stored in the vert column. */
    @JvmField @Embedded var cover: BookCategory? = null

    /**
     * The form the DAO reads a row in: the cover in place of the (unstored) category.
     */
    constructor(
        userId: Int, sectionId: Int, status: Int, bookUpdateTime: Long, chapterCount: Int,
        lastChapterId: Int, lastChapterTitle: String?, readChapterId: Int, bookId: Int,
        bookName: String?, subClassName: String?, cover: BookCategory?, badgeText: String?,
        badgeColor: String?, tId: String?, folderName: String?, fileOrder: Float, order: Float,
        type: Int, addTime: Long, changed: Boolean
    ) : this(
        userId, sectionId, status, bookUpdateTime, chapterCount, lastChapterId, lastChapterTitle ?: "",
        readChapterId, bookId, bookName ?: "", subClassName ?: "", "", badgeText ?: "", badgeColor ?: "",
        tId ?: "", folderName ?: "", fileOrder, order, type, addTime, changed
    ) {
        this.cover = cover
    }
}
