/*
 * Immutable data class with a link, a title and an image URL, all non-null.
 */
package app.model

data class DialogRecommendBanner(
    val url: String,
    val title: String,
    val imageUrl: String,
)
