/*
 * Carries the posted comment's ID in PostCommentResult.data, held as a String.
 */
package app.comment.model

data class CommentData (val commentId: String) {

}
