/*
 * Share content: its text, image, link and title, all required.
 */
package app.model

data class ShareInfo2(
    val content: String,
    val img: String,
    val link: String,
    val title: String
)
