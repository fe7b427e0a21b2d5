package group.deny.ad.admob

import ad.SchedulerProvider
import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.i_2
import androidx.lifecycle.p_2
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.internal.ads.zzbdl
import com.google.android.gms.internal.ads.zzbnc
import com.google.android.gms.internal.ads.zzbqr
import com.google.android.gms.internal.ads.zzbyt
import com.google.android.gms.internal.ads.zzbza
import config.AdConfig
import group.deny.ad.manager.AdmobManager
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.subscribers.LambdaSubscriber
import q4.e_2
import q4.s_2
import app.ads.overlay.a3_2
import app.ads.overlay.h0_2
import app.ads.overlay.k_2
import app.ads.overlay.o3_2
import app.ads.overlay.q_2
import app.ads.overlay.z2_2

class AdManager : i_2 {

    lateinit var context: Context
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // key 为广告位,value 为 adId
    private val keyByPage: MutableMap<String, String> = mutableMapOf()

    /**
     * 存储这页要加载或显示的广告
     * key 为 adId, ad 为 广告
     */
    private val adsByKey: MutableMap<String, MutableList<AdHolder>> = mutableMapOf()

    // 广告配置列表
    private var adConfigList: List<AdConfig> = listOf()

    private var adConfigSubscription: LambdaSubscriber<*>? = null
    private var lastStoreVersion = 0

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }

    /**
     * Resubscribes to ad configs only when AdmobManager.store.userId differs from the value seen
     * at the last subscription, so repeated calls for the same user keep the existing
     * subscription.
     */
    override fun a(owner: p_2) {
        val storeVersion = AdmobManager.store.userId
        if (storeVersion != lastStoreVersion) {
            lastStoreVersion = storeVersion
            observeAdConfigsChange()
        }
    }

    override fun b(owner: p_2) {
    }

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
                // At most three holders are kept per key. A fourth request returns here once the
                // expired holders have been removed.
                if (ads.size > 2) return;
                val adHolder = AdHolder.RewardedHolder(key)
                ads.add(adHolder)
                val videoOptions = s_2(s_2.a_2().apply {
                    a = true
                })
                // Here, the Google Mobile Ads SDK is asked to load a native ad.
                if (::context.isInitialized) {
                    // Each builder step below logs its RemoteException and carries on, so one
                    // failed step does not stop the load.
                    val builder = k_2(q_2.f.b, context, key, zzbnc()).d(context, false) as h0_2
                    try {
                        builder.zzk(zzbqr(NativeAdLoadedCallback(key, adHolder)))
                    } catch (e: RemoteException) {
                        zzbza.zzk("Failed to add google native ad listener", e)
                    }
                    try {
                        builder.zzl(o3_2(NativeAdStateListener(key, this, adHolder)))
                    } catch (e: RemoteException) {
                        zzbza.zzk("Failed to set AdListener.", e)
                    }
                    try {
                        builder.zzo(zzbdl(4, false, -1, false, 1, zzfl(videoOptions), false, 0, 0, false))
                    } catch (e: RemoteException) {
                        zzbza.zzk("Failed to specify native ad options", e)
                    }
                    // If the build fails, a loader built on z2_2 is used instead, so the load call
                    // below still runs.
                    val adLoader = try {
                        q4.d_2(context, builder.zze())
                    } catch (e: RemoteException) {
                        zzbza.zzh("Failed to build AdLoader.", e)
                        q4.d_2(context, z2_2(a3_2()))
                    }
                    adLoader.a(e_2(e_2.a_2()))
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
                // Only one holder per key is allowed for these pages, whether it is still loading
                // or already loaded.
                if (ads.size > 0) return;
                val adHolder = AdHolder.NativeHolder(key)
                ads.add(adHolder)
                val adRequest = e_2(e_2.a_2())

                z4.a_2.load(
                    context,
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
                bannerLoadingState.j(LoadingState.LOADING)

                val adView = AdView(context)
                // 以屏幕宽度（dp）作为自适应横幅宽度
                val displayMetrics = context.resources.displayMetrics
                // Converts the screen width to dp. For example, 1080 px at density 2.625 gives
                // 411.
                val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                adView.setAdSize(
                    zzbyt.zzc(context, adWidth, 50, 0).apply {
                        d = true
                    },
                )
                adView.setAdUnitId(key)
                adView.b()
                val adRequest = e_2(e_2.a_2())
                adView.setAdListener(
                    AdViewLoadListener(key, adHolder, adView, this),
                )
                adView.a(adRequest)
            }
            else -> {
                // Pages not listed above load only if a config with that page has type 2. They
                // then go through the rewarded path with the config's adId.
                adConfigList.find { config ->
                    page == config.page && config.type == 2
                }?.let { conf ->
                    loadRewardedAd(conf.adId)
                }
            }
        }
    }

    fun consumeAdByPage2(page: String, needRemove: Boolean): AdHolder? {
        // 通过类属性 keyByPage 获取对应 page 的 key；没有则返回 null。
        val key = keyByPage[page]
        // A page with no key, or an empty one, marks both the rewarded and banner states as
        // FAILED.
        if (key.isNullOrEmpty()) {
            rewardedLoadingState.j(LoadingState.FAILED)
            bannerLoadingState.j(LoadingState.FAILED)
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
            list.remove(result);
        }

        // 如果列表为空，则调用 loadAd 重新加载该广告位。
        if (list.isEmpty()) {
            loadAd(page, key)
        }

        return result
    }
    val adConfigs by lazy {
        return@lazy mutableMapOf<String, AdConfig>()
    }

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
        rewardedLoadingState.j(
            LoadingState.LOADING,
        )
        val adRequest = e_2(e_2.a_2())
        f5.c_2.load(
            context,
            key,
            adRequest,
            RewardedAdListener(key, adHolder, this),
        )
    }

    class RewardedAdListener(
        key: String,
        val adHolder: AdHolder.InterstitialHolder,
        val adManager: AdManager,
    ) : f5.d_2() {
        override fun onAdFailedToLoad(error: q4.i_2) {
            super.onAdFailedToLoad(error)

            // The per-holder state and the shared rewardedLoadingState are both updated, so
            // observers see the latest result for any key.
            adHolder.setState(LoadingState.FAILED)
            adManager.rewardedLoadingState.j(
                LoadingState.FAILED,
            )
        }

        override fun onAdLoaded(ad: f5.c_2) {
            super.onAdLoaded(ad)

            adHolder.loadedAd = ad
            adHolder.setState(LoadingState.LOADED)
            adManager.rewardedLoadingState.j(
                LoadingState.LOADED,
            )
        }
    }

    override fun d() {
    }

    override fun e() {
    }

    override fun onStop() {
    }

    override fun f(owner: p_2) {
    }

    private fun observeAdConfigsChange() {
        adConfigSubscription?.let(disposables::a)

        val configFlow = AdmobManager.getAdsRepository()
            .getAllConfigFlow()
            .f(SchedulerProvider.scheduler())

        val subscription = io.reactivex.internal.operators.flowable.e_2(
            configFlow,
            { configs: List<AdConfig> ->
                adConfigList = configs

                // Both maps are cleared before they are refilled, so pages dropped from the config
                // stop resolving. configReady still becomes true when the list is empty.
                keyByPage.clear()
                adConfigs.clear()
                configReady.j(true)

                if (configs.isNotEmpty()) {
                    // When two configs share a page, the later one in the list overwrites the
                    // earlier one.
                    keyByPage.putAll(configs.map { it.page to it.adId })
                    adConfigs.putAll(configs.map { it.page to it })
                    for (config in configs) {
                        // 是否超过下次刷新时间
                        val isPassInterval = config.interval <= 0 ||
                            System.currentTimeMillis() - config.lastTime >= config.interval * 1000L

                        // 是否超过限制
                        val isMaxKey = config.limit >= 0 && config.limit == 0
                        if (isPassInterval && !isMaxKey) {
                            loadAd(config.page, config.adId)
                        }
                    }
                }
            },
            Functions.d,
            Functions.c,
        ).g()
        // The reference is kept so the next resubscription can pass it to disposables.a first.
        adConfigSubscription = subscription as LambdaSubscriber<*>
        disposables.add(subscription)
    }
}
