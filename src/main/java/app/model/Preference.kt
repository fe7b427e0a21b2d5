/*
 * Wraps a list of BookLabel values in a single data class.
 */
package app.model

data class Preference(
    val list: List<BookLabel>
)
