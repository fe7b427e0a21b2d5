package group.deny.ad.manager

import android.text.format.DateUtils
import group.deny.ad.admob.AdManager
import group.deny.ad.core.AdRepository
import group.deny.ad.core.AdsComponents
import group.deny.ad.core.AdsDataRepository
import io.reactivex.subjects.PublishSubject

object AdmobManager {

    var isDebug: Boolean = false

    /**
     * Evaluated once, when the object is first initialized; later changes to isDebug do not change
     * it.
     */
    private val cacheDuration: Long = if (isDebug) {
        0L
    } else {
        DateUtils.HOUR_IN_MILLIS
    }

    /**
     * The AdManager is created on the first getAdManager call, not when this object initializes.
     */
    private val adManager: Lazy<AdManager> = lazy { AdManager.instance }

    /**
     * Must be assigned before getAdsRepository or notifyRefresh is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsRepository: AdsDataRepository

    /**
     * A PublishSubject does not replay, so only observers subscribed at the time of onNext see a
     * refresh.
     */
    private val refreshSubject = PublishSubject.create<Boolean>()

    fun getAdManager(): AdManager {
        return adManager.value
    }

    /** Loads the ad configs when the main screen starts. */
    fun setup() {
        notifyRefresh()
    }

    fun getAdsRepository(): AdRepository {
        return adsRepository
    }

    fun notifyRefresh() {
        val updateTime = adsRepository.getConfigUpdateTime()
        val stale =
            if (DateUtils.isToday(updateTime)) {
                updateTime + cacheDuration < System.currentTimeMillis()
            } else true
        if (!stale) return

        // Emits unless the config was updated today within the cache duration.
        refreshSubject.onNext(true)
    }

    var adCallback: AdsComponents? = null

    init {
        // Each refresh request reloads the ads config as a completable.
        refreshSubject.flatMapCompletable {
            adsRepository.fetchAdsConfig().ignoreElement().onErrorComplete()
        }.subscribe()
    }

}
