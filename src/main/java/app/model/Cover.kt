/*
 * Wraps one vert string; BookList holds one of these as its cover.
 */
package app.model

data class Cover(
    val vert: String
)
