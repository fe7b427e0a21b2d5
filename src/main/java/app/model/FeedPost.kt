/*
 * Plain class for a feed entry with author, content, time, kind, images, status and a flagged
 * Boolean; feedId defaults to 0 when omitted.
 */
package app.model

class FeedPost(val userId: Int, val userNick: String, val userAvatar: String,
    val feedContent: String, feedPubtime: String, val feedTime: Long, val feedKind: Int, feedTypeContent: String,
    val feedImages: List<String>, val feedStatus: Int, val flagged: Boolean, val feedId: Int = 0)
