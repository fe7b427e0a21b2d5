/*
 * Gives ad fragments a shared lifecycle: a subclass supplies its view binding and its page keys,
 * and the base registers the fragment as a listener on the ad delegate in onCreate. The binding
 * exists only between onCreateView and onDestroyView, which also clears the Rx subscriptions.
 * Every listener callback is an empty default, and onLoadStateUpdated is final.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import config.AdConfig
import group.deny.ad.admob.AdDelegateLazy
import group.deny.ad.admob.LazyAdDelegate
import group.deny.ad.admob.AdStateListener
import group.deny.ad.admob.LoadingState

abstract class AdBaseFragment<VB : ViewBinding> : Fragment(), AdStateListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VB? = null

    companion object {
        const val defaultValue = 0
    }

    /**
     * The lambda calls pages() each time the delegate invokes it, so it sees the subclass's
     * current state rather than a list captured at construction.
     */
    val adsDelegate: AdDelegateLazy = LazyAdDelegate(this) { pages() }

    /**
     * It is cleared, not disposed, in onDestroyView, so it can be reused for the next view.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    abstract fun pages(): ArrayList<String>

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adsDelegate.value.addCallback(this)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun setAdConfigs(configs: MutableMap<String, AdConfig>) {
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    /**
     * Final and empty, so subclasses cannot react to this callback.
     */
    final override fun onLoadStateUpdated(loadingState: LoadingState) {
    }

    override fun onPositionUpdated(page: String) {
    }

    override fun incrementShowCount(page: String, position: Int) {
    }

}
