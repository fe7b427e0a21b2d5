/*
 * Holds one reply's text fields, a Long timestamp and a list of image strings.
 */
package app.model

data class CommentReply(
        val admName: String,
        val admContent: String,
        val admCtime: String,
        val timestamp: Long,
        val replyImages: List<String>)
