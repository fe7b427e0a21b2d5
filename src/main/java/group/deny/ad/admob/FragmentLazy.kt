package group.deny.ad.admob

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** A fragment's AdDelegateFragment, as the ad screens hold it (LazyAdDelegate). */
typealias AdDelegateLazy = LazyAdDelegate

typealias FragmentLazy = LazyAdDelegate

private const val TAG = "AdDelegateFragment"

/** The screen's headless AdDelegateFragment for [pages]: the one already added, or a new one. */
private fun delegateIn(manager: FragmentManager, pages: List<String>): AdDelegateFragment =
    manager.findFragmentByTag(TAG) as? AdDelegateFragment
        ?: AdDelegateFragment.create(ArrayList(pages)).also {
            manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
        }

/**
 * An activity's AdDelegateFragment (the interstitial screen), created on first use with the
 * pages [initializer] names at that time, as LazyAdDelegate does for a fragment.
 */
class AdFragmentProvider(
    private val activity: FragmentActivity,
    private val initializer: () -> List<String>
) : Lazy<AdDelegateFragment> {
    private var cached: AdDelegateFragment? = null

    override val value: AdDelegateFragment
        get() = cached ?: delegateIn(activity.supportFragmentManager, initializer()).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
