/*
 * Holds an author's profile and follow state; followed defaults to true unless passed.
 */
package app.model

data class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    val fansNumber: Int,
    val authorHomeLink: String,
    var followed: Boolean = true
)
