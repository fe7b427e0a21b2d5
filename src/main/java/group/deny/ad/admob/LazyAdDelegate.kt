/*
 * Lazily supplies a headless AdDelegateFragment kept in the host fragment's child fragment manager
 * under the tag "AdDelegateFragment". The first read reuses a fragment the manager already holds
 * under that tag. Otherwise it builds one from the initializer's list and commits it. Later reads
 * return the stored instance without locking.
 */
package group.deny.ad.admob

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

class LazyAdDelegate(
    private val fragment: Fragment,
    initializer: () -> ArrayList<String>?
) : Lazy<AdDelegateFragment> {

    private var initializer: (() -> ArrayList<String>?)? = initializer

    private var delegateFragment: AdDelegateFragment? = null

    /**
     * Set only when the instance was found in the fragment manager, never on the create path. A
     * stored delegateFragment with a null cachedFragment therefore means the fragment was created
     * here.
     */
    @Volatile
    private var cachedFragment: AdDelegateFragment? = null

    override val value: AdDelegateFragment
        get() {
            val cached = delegateFragment
            // The fast path skips the lock, and the synchronized body reads delegateFragment again
            // before deciding.
            return cached ?: synchronized(this) {
                val cached2 = cachedFragment
                val fragmentMgr = fragment.childFragmentManager
                val current = delegateFragment
                if (current == null) {
                    // Looking up the tag first avoids adding a second copy when the manager has
                    // restored one after the host was recreated.
                    val restored = fragmentMgr.findFragmentByTag("AdDelegateFragment")
                    if (restored is AdDelegateFragment) {
                        delegateFragment = restored
                        cachedFragment = restored
                        restored
                    } else {
                        // The initializer is only called on this path, and a null list becomes
                        // empty.
                        val created = AdDelegateFragment.create(initializer!!().orEmpty())
                        delegateFragment = created
                        // commit is asynchronous, so a tag lookup made before the transaction runs
                        // will not find this instance yet.
                        fragmentMgr.commit { add(created, "AdDelegateFragment") }
                        created
                    }
                } else if (cached2 != null) {
                    cached2
                } else {
                    //恢复AdDelegateFragment
                    val fragment =
                        fragmentMgr.findFragmentByTag("AdDelegateFragment")
                    if (fragment != null && fragment is AdDelegateFragment) {
                        cachedFragment = fragment
                        cachedFragment!!
                    } else {
                        // Re-adds the stored instance when the manager holds nothing suitable
                        // under the tag.
                        fragmentMgr.commit { add(current, "AdDelegateFragment") }
                        current
                    }
                }
            }
        }

    /**
     * True once an instance has been stored, whether it was created or restored.
     */
    override fun isInitialized() = delegateFragment != null

}
