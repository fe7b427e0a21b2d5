/*
 * Wraps one mutable book name and can be built without arguments.
 */
package app.book.model

data class BookName(
    var bookName: String = "",
)
