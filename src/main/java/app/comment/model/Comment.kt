/*
 * Holds one comment record: the author's display data, title and text, times, vote counts, nested
 * replies and an optional chapter and book. A second set of names reads the same values, and
 * likeNum and likeState write through to voteNum and isVote, so both sets stay in step. selected
 * and highlighted live in the class body, so the data class's equals, hashCode and copy ignore
 * them.
 */
package app.comment.model

import app.model.Chapter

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
     * Only the value 1 counts as voted; any other value of isVote reads as false.
     */
    val isVoted: Boolean
        get() = isVote == 1

    // The names the comment screens read (data/domain/entity.Comment).
    val id: Int get() = commentId
    val userName: String get() = userNick
    val avatar: String get() = userAvatar
    val avatarUrl: String get() = userAvatar
    val content: String get() = commentContent
    val createTime: Int get() = commentTimeSeconds
    val topFlag: Int get() = top
    val replies: List<Comment>? get() = replay
    /**
     * Writes go to voteNum, a constructor property, so they change equals and hashCode.
     */
    var likeNum: Int
        get() = voteNum
        set(value) { voteNum = value }
    val isLiked: Boolean get() = isVoted
    var likeState: Int
        get() = isVote
        set(value) { isVote = value }
    /** True while a like request for this comment is in flight. */
    var highlighted = false
}
