package app.model

/**
 * One ad position's config (the domain side of AdConfigModel and AdsConfigEntity), with the time
 * it was last shown. The ads code names it config/admodel/ads/domain/fc/model/adconfig.AdConfig
 * and BookEntry.
 */
data class AdConfig(
    val adId: String,
    val platform: String,
    val page: String,
    val pageTitle: String,
    val desc: String,
    val reward: Int,
    val showNum: Int,
    val interval: Int,
    val lastShowTime: Long,
    val totalNum: Int,
    val versionId: Int,
    val pageId: Int,
    val showBookNum: Int = 0,
    val dedicatedPremium: Int = 0,
    val advertisType: Int = 0,
    val nextAdIntervalTime: Int = 0,
    val loopUnit: String = "4",
    val loopNum: Int = 0,
    /** The rewards list's row state (1 claimable, 2 counting down, 3 finished, 5 waiting), set by MissionAdsController. */
    val displayState: Int = 0,
    /** Milliseconds left of the previous ad's interval, for a row counting down. */
    val cooldown: Long = 0
)

typealias BookEntry = AdConfig
