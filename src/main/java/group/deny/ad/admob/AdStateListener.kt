package group.deny.ad.admob

import app.model.AdConfig

/**
 * What a screen that shows ads hears from AdDelegateFragment: the ad configuration of its pages,
 * the load state of its ads, an ad that was closed, and a reward that was granted.
 */
interface AdStateListener {
    /** The ad configuration of each of the screen's pages, by page. */
    fun setAdConfigs(configs: MutableMap<String, AdConfig>) {
    }

    /** The state of the ad being loaded for the screen changed. */
    fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    /** The load state of the screen's ad slots was refreshed. */
    fun onLoadStateUpdated(loadingState: LoadingState) {
    }

    /** The ad shown on [page] was closed. */
    fun onPositionUpdated(page: String) {
    }

    /** Watching an ad on [page] earned [count] (coins or premium). */
    fun incrementShowCount(page: String, count: Int) {
    }
}
