/*
 * A plain class rather than a data class, so instances compare by identity, and first may be null.
 */
package app.model

class ReaderPair(val first: CommentReply?, val second: FeedPost)
