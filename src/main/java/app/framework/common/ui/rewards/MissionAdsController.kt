package app.framework.common.ui.rewards

import app.framework.common.ui.rewards.epoxy.MissionAdItemModel
import ads.AdConfig
import com.airbnb.epoxy.EpoxyController

/**
 * Builds one row per ad and works out from the current time whether each ad can be watched or is
 * still cooling down.
 */
class MissionAdsController : EpoxyController() {
    private var data: List<AdConfig>? = null
    var adClickedListener: ((AdConfig) -> Unit)? = null

    override fun buildModels() {
        if (data != null) {
            // Only the first active ad can be watched; it counts down while the previous ad's cooldown lasts.
            var canWatch = true
            data?.forEachIndexed { i, ad ->
                val displayState: Int
                val cooldown: Long
                // Ads with no shows left get display state 3 and leave canWatch set, so the next
                // active ad can still be the watchable one.
                if (ad.showNum == 0) {
                    cooldown = 0
                    displayState = 3
                } else if (canWatch && i > 0) {
                    val j = i - 1
                    // Only the ad directly before is checked. For example, an interval of 60 s and
                    // a timestamp 20 s ago give 60000 - 20000 = 40000 ms left and state 2.
                    if (System.currentTimeMillis() - data!![j].lastShowTime < data!![j].interval * 1000L) {
                        cooldown =
                            data!![j].interval * 1000L - (System.currentTimeMillis() - data!![j].lastShowTime)
                        // Once the first active ad is handled, every later active ad gets state 5.
                        canWatch = false
                        displayState = 2
                    } else {
                        cooldown = 0
                        canWatch = false
                        displayState = 1
                    }
                } else if (canWatch) {
                    cooldown = 0
                    canWatch = false
                    displayState = 1
                } else {
                    cooldown = 0
                    displayState = 5
                }
                // The row id comes from the page, so each page should appear only once in the
                // list.
                MissionAdItemModel().withId("missionAdItem " + ad.page).ad(
                    ad.copy(displayState = displayState, cooldown = cooldown)
                ).adClickedListener {
                    adClickedListener?.invoke(it)
                }.addTo(this)
            }
        }
    }
    /**
     * Until this is called, data is null and no ad rows are built.
     */
    fun setData(adList: List<AdConfig>) {
        this.data = adList
        requestModelBuild()
    }
}
