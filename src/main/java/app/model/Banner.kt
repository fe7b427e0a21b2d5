/*
 * Holds one banner entry: its cover image, linked book or URL, description and pop position.
 */
package app.model

data class Banner(
    val bannerId: String,
    val cover: String,
    val type: String,
    val bookId: Int,
    val url: String,
    val desc: String,
    val popPosition: String
)
