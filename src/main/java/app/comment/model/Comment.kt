package app.comment.model

import app.model.Chapter

/**
 * selected is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
data class Comment(
    val commentId: Int,//评论ID
    val type: Int,
    val target: Int,
    val top: Int,
    val good: Int,
    val parentId: Int,
    val userId: Int,
    val commentTitle: String,
    val commentContent: String,
    val commentTimeSeconds: Int,
    val commentTime: String,
    val sender: Int,
    var voteNum: Int,// 支持数
    var isVote: Int,// 是否支持，1为支持
    val userNick: String,
    val userAvatar: String,
    val isVip: Boolean,// 是否VIP
    val isAuthor: Boolean,
    val chapter: Chapter?,
    val replay: List<Comment>?,
    val discountVip: Boolean,
    val commentBook:CommentBook?,
    val userVipLevel :Int,
    val userVipType :Int
) {
    var selected = false;
    /**
     * True only when isVote is exactly 1.
     */
    val isVoted: Boolean
        get() = isVote == 1
}
