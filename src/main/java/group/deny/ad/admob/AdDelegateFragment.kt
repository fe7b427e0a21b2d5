/*
 * Hosts the ad flow for a list of page names passed in its arguments, linking the shared Admob ad
 * manager, a view model and any registered AdStateListener callbacks. onAttach wires everything
 * up: it starts the manager once, forwards config and loading-state updates to the callbacks, and
 * relays reward events from the view model. showAd takes a loaded ad for a page and shows it, and
 * show counts are decremented through the view model. onDetach drops the callbacks, the reward
 * subscription and the lifecycle observer, so callbacks must be added again after a new attach.
 */
package group.deny.ad.admob

import androidx.core.os.bundleOf

import android.content.Context
import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import group.deny.ad.manager.AdmobManager
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import io.reactivex.android.schedulers.AndroidSchedulers

class AdDelegateFragment : Fragment() {

  private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

  private val pages by lazy {
    // A missing argument gives an empty list, so the view model is still built.
    arguments?.getStringArrayList("pages") ?: ArrayList()
  }
  private val viewModel by viewModels<AdsDelegateViewModel> {
    AdsDelegateViewModel.ViewModelFactory(pages)
  }

  private val adRepo by lazy { AdmobManager.adsRepository }

  /**
   * Each page is reset to NONE on every attach.
   */
  private val pageAdReadyState by lazy { mutableMapOf<String, LoadingState>() }

  /**
   * Not lazy and cleared only in onDetach, so callbacks added before attach are kept.
   */
  private val callbacks = ArrayList<AdStateListener>()

  fun addCallback(adInteractionCallback: AdStateListener) {
    // Duplicates are found by equals, so one listener is notified only once per event.
    if (!callbacks.contains(adInteractionCallback)) {
      callbacks.add(element = adInteractionCallback)
    }
  }

  // A page has a ready ad when a loaded ad exists and its config allows showing it now
  fun hasReadyAd(page: String): Boolean {
    val manager = adManager
    val adKey = manager.keyByPage[page]
    if (adKey.isNullOrEmpty()) return false
    // Example: with interval 30 and lastShowTime 10 s ago, 10000 < 30000, so the holder is not
    // counted. A page without a config also fails, because the null let result is not true. A
    // negative showNum still counts as allowed.
    val readyCount = manager.adsByKey[adKey]?.count { holder ->
      holder.isLoaded() && manager.adConfigs[page]?.let { config ->
        System.currentTimeMillis() - config.lastShowTime >= config.interval * 1000L &&
          config.showNum != 0
      } == true
    } ?: 0
    return readyCount > 0
  }

  fun decrementShowNum(page: String) {
    viewModel.decrementAdConfigShowNum(configName = page)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    pages.forEach {
      pageAdReadyState[it] = LoadingState.NONE
    }

    val applicationContext = requireContext().applicationContext
    adManager.apply {
      // Only the first fragment to attach sets the context and calls initialize. Later fragments
      // reuse the manager.
      if (this.context == null) {
        this.context = applicationContext
        initialize()
      }
      // The manager follows this fragment's lifecycle until onDetach removes it.
      lifecycle.addObserver(this)

      // 广告配置
      configReady.observe(this@AdDelegateFragment) {
        val adConfigs = adManager.adConfigs

        // A config stored on an earlier day forces a refresh, but callbacks still get the current
        // configs right away.
        if (!DateUtils.isToday(adRepo.getConfigUpdateTime())) {
          AdmobManager.notifyRefresh()
        }
        // notify all callbacks
        callbacks.forEach { it.setAdConfigs(adConfigs) }
      }

      rewardedLoadingState.observe(this@AdDelegateFragment) {
        callbacks.forEach { callback -> callback.onLoadingStateChanged(it) }
      }
      bannerLoadingState.observe(this@AdDelegateFragment) {
        callbacks.forEach { callback -> callback.onLoadStateUpdated(it) }
      }
    }

    val rewardObservable = viewModel.rewardSubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
    rewardObservable.doOnNext({ event ->
      val num = when {
        // Coins take priority over premium. For example, coins 0 and premium 5 gives 5.
        event.coins != 0 -> event.coins
        event.premium != 0 -> event.premium
        else -> 0
      }
      callbacks.forEach { callback ->
        callback.incrementShowCount(event.rewardType, num)
      }
      if (event.needRefresh) {
        // The backend asks for the configs again: they count as stale, whenever they were fetched.
        adRepo.setConfigUpdateTime(0L)
        AdmobManager.notifyRefresh()
      }
    }).subscribe()
      .let(disposables::add)

  }

  override fun onDetach() {
    super.onDetach()

    callbacks.clear()

    // This clears the reward subscription, so rewards arriving after detach are not relayed.
    disposables.clear()

    adManager.let {
      lifecycle.removeObserver(it)
    }
  }

  fun getAdState(page: String): AdHolder? {
    // Taking the ad here means a later call for the same page gets a different holder or null.
    return adManager.consumeAdByPage2(page, true)
  }

  fun showAd(page: String): Boolean {
    val loadedAdInfo = getAdState(page = page) ?: run {
      return false
    }
    // The result is true for any holder, even when its loadedAd is null or its type is unhandled.
    when (loadedAdInfo) {
      is AdHolder.InterstitialHolder -> {
        loadedAdInfo.loadedAd?.let { interstitialAd ->
          interstitialAd.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder()
              .setUserId(AdmobManager.adCallback?.getUserId().toString())
              .setCustomData(page)
              .build()
          )
          interstitialAd.fullScreenContentCallback = FragmentRetryCallback(
            fragment = this,
            adKey = page
          )
          // An interstitial's show count drops only when the reward is earned, in loadRewardAd.
          interstitialAd.show(requireActivity()) { loadRewardAd(page) }
        }
      }
      is AdHolder.NativeHolder -> {
        loadedAdInfo.loadedAd?.let { nativeAd ->
          nativeAd.fullScreenContentCallback = FragmentDismissCallback(
            fragment = this, adKey = page
          )
          nativeAd.show(requireActivity())
        }
        // A native ad's show count drops as soon as it is shown, whether or not loadedAd was
        // present.
        decrementShowNum(page)
      }
      else -> {}
    }
    return true
  }

  // Called once the reward is earned: claims it through the view model unless the caller handles it
  fun loadRewardAd(
    page: String,
    successByAd: (() -> Unit)? = null
  ) {
    // The decrement runs before the empty-page check, so it happens for every call.
    decrementShowNum(page)
    if (page.isEmpty()) return
    if (successByAd == null) {
      val adConfig = adManager.adConfigs[page]
      // A page without a config asks for the reward with both values set to 0.
      viewModel.getRewardByAd(
        adConfig?.advertisType ?: 0,
        adConfig?.pageId ?: 0
      )
    } else {
      successByAd()
    }
  }

  // notify all callbacks
  fun notifyCallbacks(page: String) {
    callbacks.forEach { callback ->
      callback.onPositionUpdated(page)
    }
  }

  companion object {

    fun create(pages: List<String>): AdDelegateFragment {
      return AdDelegateFragment().apply {
        arguments = bundleOf(
          "pages" to pages,
          "vip_state" to false
        )
        // getStringArrayList reads back only a java.util.ArrayList (bundleOf keeps any other list
        // as a Serializable), so the pages are put as one.
        requireArguments().putStringArrayList("pages", ArrayList(pages))
      }
    }
  }

  private val adManager by lazy { AdmobManager.getAdManager() }

}
