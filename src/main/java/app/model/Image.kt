/*
 * Wraps one string, vert, which ShelfRecentCollectBook holds as a nullable cover.
 */
package app.model

data class Image(
    val vert: String
)
