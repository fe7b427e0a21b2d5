package app.model

/**
 * The domain side of EventInfoModel (the class was missing).
 */
data class EventInfo(
    val eventId: Int,
    val eventName: String,
    val bannerImg: String,
    val deepLink: String
)
