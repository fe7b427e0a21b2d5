package app.model

/**
 * The domain side of UserFeedModel (the class was missing; it keeps the properties its mapper passes).
 */
data class UserFeed(
    val feedId: Int,
    val userNick: String,
    val userAvatar: String,
    val feedContent: String,
    val feedPubtime: String,
    val feedTimeSeconds: Long,
    val feedType: Int,
    val feedTypeContent: String,
    val feedImages: List<String>,
    val replyNum: Int,
    val hasNewReply: Boolean
)
