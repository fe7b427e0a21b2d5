package app.model

/**
 * The domain side of VipPreemptInfoModel (the class was missing): the server time, the user's
 * registration time and the share of chapters from which VIP early access starts.
 */
data class VipPreemptInfo(
    val currentTime: Long,
    val userRegTime: Long,
    val startChapterRatio: Int
)
