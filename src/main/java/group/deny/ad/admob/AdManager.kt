/*
 * Loads Google Mobile Ads ads for each ad-slot page and keeps them in lists of AdHolder keyed by
 * ad unit id, so screens can take a loaded ad later. observeAdConfigsChange subscribes to the
 * repository's config flow on the main thread. On each emission it rebuilds the page-to-adId maps
 * and calls loadAd for every config whose interval has passed. consumeAdByPage2 looks up a page's
 * ad unit, returns the last loaded holder and starts a new load once that list is empty. Listener
 * classes write load results into the holders and publish them through the LiveData loading
 * states, and initialize and most load paths dereference context with !!, so it must be set first.
 */
package group.deny.ad.admob

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.model.AdConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import group.deny.ad.manager.AdmobManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.subscribers.LambdaSubscriber

class AdManager : DefaultLifecycleObserver {

    /**
     * The native-ad path skips loading when this is null, while initialize and the other load
     * paths throw.
     */
    var context: Context? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // key 为广告位,value 为 adId
    val keyByPage: MutableMap<String, String> = mutableMapOf()

    /**
     * 存储这页要加载或显示的广告
     * key 为 adId, ad 为 广告
     */
    val adsByKey: MutableMap<String, MutableList<AdHolder>> = mutableMapOf()

    // 广告配置列表
    private var adConfigList: List<AdConfig> = listOf()

    /**
     * Kept so the next call to observeAdConfigsChange can drop the old subscription from
     * disposables before adding a new one.
     */
    private var adConfigSubscription: LambdaSubscriber<*>? = null
    /**
     * Starts at 0, and onResume falls back to 0 when adCallback is null, so without a callback (or
     * with a value of 0) no config subscription is ever started.
     */
    private var lastStoreVersion = 0

    companion object {
        /**
         * One shared instance, created under a lock on first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The subscription is redone only when this number changes: going from 0 to 5 subscribes,
        // and a later resume that still reads 5 does nothing.
        val storeVersion = AdmobManager.adCallback?.getUserId() ?: 0
        if (storeVersion != lastStoreVersion) {
            lastStoreVersion = storeVersion
            observeAdConfigsChange()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /** Starts the Mobile Ads SDK with the application context. */
    fun initialize() {
        MobileAds.initialize(context!!)
    }

    /**
     * The page name picks the ad format, and key is both the ad unit id given to the SDK and the
     * adsByKey entry the holder goes into.
     */
    fun loadAd(
        page: String,
        key: String,
    ) {
        when (page) {
            "reward_item_list",
            "chapter_end",
            "check_in",
            "h5_rewarded1",
            "h5_rewarded2",
            "h5_rewarded3",
            "h5_rewarded4",
            "h5_rewarded5",
            "h5_rewarded6",
            "h5_rewarded7",
            "h5_rewarded8",
            "h5_rewarded9",
            "h5_rewarded10",
            -> loadRewardedAd(key)
            "reader_fullscreen_native", -> {
                // 如果已经存在一个广告
                val ads = adsByKey.getOrPut(key) {
                    mutableListOf<AdHolder>()
                }
                // 移除过期广告
                ads.removeAll { ad ->
                    ad.isExpired()
                }
                // The size check runs before adding, so up to three holders can pile up per key: a
                // list of size 2 still gets a third.
                if (ads.size > 2) return;
                val adHolder = AdHolder.RewardedHolder(key)
                // The holder is added before the request starts, so a repeated call already counts
                // it and does not start a duplicate load.
                ads.add(adHolder)
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                // Here, the Google Mobile Ads SDK is asked to load a native ad.
                if (context != null) {
                    val adLoader = AdLoader.Builder(context!!, key)
                        .forNativeAd(NativeAdLoadListener(key, adHolder))
                        .withAdListener(NativeAdStateListener(key, this, adHolder))
                        .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }


            }
            "h5_interstitial1",
            "plug_screen",
            "h5_interstitial2",
            "h5_interstitial3",
            "h5_interstitial4",
            "h5_interstitial5",
            "h5_interstitial6",
            "h5_interstitial7",
            "h5_interstitial8",
            "h5_interstitial9",
            "h5_interstitial10",
            -> {
                // 如果已经存在一个广告
                val ads = adsByKey.getOrPut(key) {
                    mutableListOf<AdHolder>()
                }
                // 移除过期广告
                ads.removeAll { ad ->
                    ad.isExpired()
                }
                // At most one holder per key here, so a pending or loaded holder blocks a new
                // request until it expires or is taken.
                if (ads.size > 0) return;
                val adHolder = AdHolder.NativeHolder(key)
                ads.add(adHolder)
                val adRequest = AdRequest.Builder().build()

                InterstitialAd.load(
                    context!!,
                    key,
                    adRequest,
                    RewardedAdLoadListener(key, adHolder),
                )
            }
            "bookshelf_banner",
            "mine_banner",
            "home_banner",
            "reader_bottom",
            -> { // 如果已经存在一个广告
                val ads = adsByKey.getOrPut(key) {
                    mutableListOf<AdHolder>()
                }

                // 移除过期广告
                ads.removeAll { ad ->
                    ad.isExpired()
                }
                if (ads.size > 2) return;

                // 创建新广告并添加到列表
                val adHolder = AdHolder.BannerHolder(key)
                ads.add(adHolder)
                // 设置新广告状态为“加载中”
                bannerLoadingState.postValue(LoadingState.LOADING)

                val adView = AdView(context!!)
                // 以屏幕宽度（dp）作为自适应横幅宽度
                val displayMetrics = context!!.resources.displayMetrics
                // Width in dp, truncated: for example, 1080 px at density 2.75 gives 392 dp.
                val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                adView.setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context!!, adWidth),
                )
                adView.setAdUnitId(key)
                val adRequest = AdRequest.Builder().build()
                adView.setAdListener(
                    AdViewLoadListener(key, adHolder, adView, this),
                )
                adView.loadAd(adRequest)
            }
            else -> {
                // Pages outside the fixed names are matched against the config list, and only a
                // config with advertisType 2 is loaded, as a rewarded ad under its own adId.
                adConfigList.find { config ->
                    page == config.page && config.advertisType == 2
                }?.let { conf ->
                    loadRewardedAd(conf.adId)
                }
            }
        }
    }

    /**
     * Returns the last loaded holder for the page's ad unit, or null if none is loaded or the page
     * has no key.
     */
    fun consumeAdByPage2(page: String, needRemove: Boolean): AdHolder? {
        // 通过类属性 keyByPage 获取对应 page 的 key；没有则返回 null。
        val key = keyByPage[page]
        if (key.isNullOrEmpty()) {
            // A page without a key marks both the rewarded and the banner state as failed.
            rewardedLoadingState.postValue(LoadingState.FAILED)
            bannerLoadingState.postValue(LoadingState.FAILED)
            return null
        }

        // 从 adsByKey 获取该 key 下的广告列表；没有就新建一个。
        val list = adsByKey[key] ?: mutableListOf()

        // 清除过期广告。
        list.removeAll { item ->
            item.isExpired()
        }

        var result: AdHolder? = null

        // 遍历列表，取最后一个已加载的广告。
        for (ad in list){
            if (ad.isLoaded()) {
                result = ad
            }
        }

        // 如果找到并且 needRemove 为 true，则从列表中移除该广告。
        if (needRemove && result != null) {
            // When needRemove is false the holder stays in the list, so repeated calls can hand
            // back the same ad.
            list.remove(result);
        }

        // 如果列表为空，则调用 loadAd 重新加载该广告位。
        if (list.isEmpty()) {
            // The page is passed along so loadAd picks the format again from the page name.
            loadAd(page, key)
        }

        return result
    }
    /**
     * Maps page to config and is cleared and refilled together with keyByPage on every config
     * emission.
     */
    val adConfigs by lazy {
        return@lazy mutableMapOf<String, AdConfig>()
    }

    /**
     * Set to true after every config emission, including an empty one.
     */
    val configReady = MutableLiveData<Boolean>()
    val rewardedLoadingState = MutableLiveData<LoadingState>()
    val bannerLoadingState = MutableLiveData<LoadingState>()

    private fun loadRewardedAd(
        key: String,
    ) {
        val ads = adsByKey.getOrPut(key) { mutableListOf() }
        ads.removeAll {
            it.isExpired()
        }
        // 如果已经加载过广告
        if (ads.size > 0) return

        // 创建新广告并添加到列表
        val adHolder = AdHolder.InterstitialHolder(key)
        ads.add(adHolder)

        // 设置新广告状态为“加载中”
        rewardedLoadingState.postValue(
            LoadingState.LOADING,
        )
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context!!,
            key,
            adRequest,
            RewardedAdListener(key, adHolder, this),
        )
    }

    class RewardedAdListener(
        key: String,
        val adHolder: AdHolder.InterstitialHolder,
        val adManager: AdManager,
    ) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)

            // The holder is updated before the shared state is posted, so observers reacting to
            // FAILED find the holder already marked.
            adHolder.state = LoadingState.FAILED
            adManager.rewardedLoadingState.postValue(
                LoadingState.FAILED,
            )
        }

        override fun onAdLoaded(ad: RewardedAd) {
            super.onAdLoaded(ad)

            // The ad is stored before the state switches to LOADED, so isLoaded callers never see
            // a loaded holder without its ad.
            adHolder.loadedAd = ad
            adHolder.state = LoadingState.LOADED
            adManager.rewardedLoadingState.postValue(
                LoadingState.LOADED,
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    private fun observeAdConfigsChange() {
        // Removing from a CompositeDisposable also disposes the old subscription, so only one
        // config stream stays active.
        adConfigSubscription?.let(disposables::remove)

        val configFlow = AdmobManager.adsRepository
            .getAllConfigFlow()
            .observeOn(AndroidSchedulers.mainThread())

        val subscription = configFlow.subscribe(
            { configs: List<AdConfig> ->
                adConfigList = configs

                // Both maps are cleared before refilling, so pages dropped from the config lose
                // their key; when two configs share a page, the later one wins.
                keyByPage.clear()
                adConfigs.clear()

                if (configs.isNotEmpty()) {
                    keyByPage.putAll(configs.map { it.page to it.adId })
                    adConfigs.putAll(configs.map { it.page to it })
                    for (config in configs) {
                        // 是否超过下次刷新时间
                        val isPassInterval = config.interval <= 0 ||
                            System.currentTimeMillis() - config.lastShowTime >= config.interval * 1000L

                        // 是否超过限制
                        val isMaxKey = config.showNum >= 0 && config.showNum == 0
                        if (isPassInterval && !isMaxKey) {
                            loadAd(config.page, config.adId)
                        }
                    }
                }
                // Told once the maps are refilled: its observers read them at once.
                configReady.value = true
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
        )
        // This cast relies on the lambda form of subscribe returning a LambdaSubscriber.
        adConfigSubscription = subscription as LambdaSubscriber<*>
        disposables.add(subscription)
    }
}
