/*
 * A data holder pairing an id with a like flag, both mutable.
 */
package app.comment

data class CommentLikeEntity(
    var id: Int = 0,
    var like: Boolean = false
)
