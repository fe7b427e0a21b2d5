/*
 * Sealed row model for a feedback list, where Header, Reply and UserReply each wrap one payload
 * and fix the type code 1, 2 or 3.
 */
package feedback

import app.model.CommentReply
import app.model.FeedPost

sealed class FeedbackItem(val type: Int) {
    data class Header(val feedback: FeedPost): FeedbackItem(1)
    data class Reply(val reply: CommentReply): FeedbackItem(2)
    data class UserReply(val userReply: FeedPost): FeedbackItem(3)
}
