/*
 * Immutable sort option holding an id, a code and a name.
 */
package app.book.model

data class SortItem(val id: Int, val code: String, val name: String)
