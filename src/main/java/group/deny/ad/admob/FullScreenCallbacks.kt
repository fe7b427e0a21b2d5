package group.deny.ad.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Tells the screen's listeners that the rewarded ad on [adKey] was closed, or could not show. */
class FragmentRetryCallback(val fragment: AdDelegateFragment, val adKey: String) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.notifyCallbacks(adKey)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        fragment.notifyCallbacks(adKey)
    }
}

/** Tells the screen's listeners that the ad on [adKey] was closed. */
class FragmentDismissCallback(val fragment: AdDelegateFragment, val adKey: String) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.notifyCallbacks(adKey)
    }
}
