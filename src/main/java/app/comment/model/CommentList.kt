package app.comment.model

/**
 * 所有评论对象
 */
data class CommentList (
    val recommendComment:List<Comment>? = null, // 推荐评论
    val latestComment:List<Comment>? = null //最新评论
) {

}
