package app.comment.model

/**
 * 发评论
 */
data class PostCommentResult (val code: Int /*响应code*/,
                       val desc: String,
                       val data: CommentData?) {

}
