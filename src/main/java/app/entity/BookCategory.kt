package app.entity

/**
 * A book's cover as the book table stores it: the vertical cover's URL, in the `vert` column.
 */
data class BookCategory(
    var vert: String = ""
)
