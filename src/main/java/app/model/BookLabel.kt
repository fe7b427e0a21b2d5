/*
 * Pairs a title with a list of Item values, compared by value.
 */
package app.model

data class BookLabel(
    val item: List<Item>,
    val title: String
)
