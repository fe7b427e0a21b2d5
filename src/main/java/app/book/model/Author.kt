/*
 * Author profile data, where fansNumber is the only mutable field.
 */
package app.book.model

data class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    var fansNumber: Int,
    val authorHomeLink: String
)
