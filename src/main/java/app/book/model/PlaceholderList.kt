/*
 * Groups a list of BookName entries into one object.
 */
package app.book.model

data class PlaceholderList(
    val list: List<BookName>
)
