/*
 * Immutable value of four strings (title, intro, type and url), compared by content.
 */
package app.model

data class TortBookInfo(
    val title: String,
    val intro: String,
    val type: String,
    val url: String,
)
