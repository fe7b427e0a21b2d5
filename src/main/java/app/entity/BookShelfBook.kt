package app.entity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * A row of the extend_book view: a library row with its book.
 */
@DatabaseView(viewName = "extend_book", value = "select * from library inner join book on library.bookId =book.bookId")
data class BookShelfBook(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0,
    @ColumnInfo(name = "isGive") var giveStatus: Int = 0,
    @ColumnInfo(name = "uid") var userId: Int = 0,
    var badgeText: String = "",
    var badgeColor: String = "",
    var firstChapterId: Int = 0,
    @Embedded var book: BookEntity = BookEntity()
)
