/*
 * Mutable shelf folder holding its books, with name, sort order, top value and creation time; both
 * trailing flags default to false.
 */
package app.model

data class ExtendBookShelfFolder(
    var tId: String,
    var folderName: String,
    var order: Float,
    var top: Int,
    var createTime: Long,
    var books: List<ExtendBookShelf>,
    var addFolderType: Boolean = false,
    var bookUpdateState: Boolean = false
)
