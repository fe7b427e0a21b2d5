package app.entity

import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * A row of the extend_book_shelf view: a shelf row with the user's reading state of that book
 * (library's columns; their defaults when the book has no library row).
 */
@DatabaseView(
    viewName = "extend_book_shelf",
    value = "select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid"
)
data class ExtendEntity(
    @Embedded var bookShelf: BookShelf = BookShelf(),
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0
)
