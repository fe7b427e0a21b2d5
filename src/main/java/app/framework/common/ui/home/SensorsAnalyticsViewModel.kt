/*
 * Reports one-second exposure events for books, recommend sections and banners to
 * SensorsAnalytics, at most once per id for the life of the view model. Each kind keeps a set of
 * already-reported ids and a map of pending RxJava timers keyed by id. Callers pass show=true when
 * an item becomes visible and show=false when it leaves. A timer that completes tracks the event
 * and moves its id from the timer map into the shown set. Hiding the item earlier removes the
 * timer from the CompositeDisposable, which disposes it. All state changes happen under the view
 * model's monitor.
 */
package app.framework.common.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SensorsAnalyticsViewModel : ViewModel() {

    /**
     * Ids already reported; once an id is contained here, every later call for it returns at once.
     */
    private val bookShownIds = HashSet<String>()
    private val recommendShownIds = HashSet<String>()
    private val bannerShownIds = HashSet<String>()
    /**
     * Pending timers per id; an existing entry prevents a second timer from starting for the same
     * id.
     */
    private val bookShowTimers: HashMap<String, Disposable> = HashMap()
    private val recommendShowTimers: HashMap<String, Disposable> = HashMap()
    private val bannerShowTimers: HashMap<String, Disposable> = HashMap()
    /**
     * Holds every pending timer, so clearing it disposes any that have not yet fired.
     */
    private val disposables = CompositeDisposable()

    @Synchronized
    override fun onCleared() {
        // Disposes all outstanding timers before the bookkeeping collections are emptied.
        disposables.clear()
        bookShownIds.clear()
        bookShowTimers.clear()
        recommendShowTimers.clear()
        recommendShownIds.clear()
    }

    // Reports the banner as shown once it has stayed visible for one second.
    @Synchronized
    fun startOrCancelBannerShowTimer(bannerType: String, bannerId: String, bannerPosition: String, show: Boolean, eventId: String, groupId: String) {
        // Example: show=true at 0 ms starts the timer, show=false at 600 ms cancels it, and
        // show=true again starts a fresh full second.
        if (bannerShownIds.contains(bannerId)) return
        if (show) {
            if (bannerShowTimers[bannerId] != null) return
            // Observable.timer emits on RxJava's computation scheduler, so this callback runs off
            // the caller's thread.
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe {
                val properties = JSONObject()
                properties.put("banner_type", bannerType)
                properties.put("banner_id", bannerId)
                properties.put("banner_position", bannerPosition)
                properties.put("section", "7")
                properties.put("event_id", eventId)
                properties.put("group_id", groupId)
                SensorsAnalytics.sensorsDataApi?.track("banner_show", properties)
                // Here this is the view model, so the callback takes the same lock as the
                // @Synchronized methods before it updates the shared set and map.
                synchronized(this) {
                    bannerShownIds.add(bannerId)
                    bannerShowTimers.remove(bannerId)
                }
            }
                .apply {
                    // Registered right after subscribe returns while the caller still holds the
                    // lock, so the callback's removal cannot run before this entry exists.
                    bannerShowTimers[bannerId] = this
                    disposables.add(this)
                }
        } else {
            // CompositeDisposable.remove also disposes the timer, so the pending event is dropped.
            bannerShowTimers.remove(bannerId)?.run { disposables.remove(this) }
        }
    }

    @Synchronized
    fun startOrCancelBookShowTimer(show: Boolean, page: String, sensorData: ItemSensorData) {
        val bookId = sensorData.bookId
        if (bookShownIds.contains(bookId)) return
        if (show) {
            if (bookShowTimers[bookId] != null) return
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe {
                // Ranking and recommend fields are added only when non-null, while book id, page
                // and both indexes are always sent.
                val recommendId = sensorData.recommendId
                val rankingType = sensorData.rankingType
                val rankId = sensorData.rankId
                val rankingScope = sensorData.rankingScope
                val properties = JSONObject()
                if (recommendId != null) {
                    properties.put("recommend_id", recommendId)
                }
                properties.put("page", page)
                if (rankingType != null) {
                    properties.put("ranking_type", rankingType)
                }
                properties.put("book_id", sensorData.bookId)
                if (rankId != null) {
                    properties.put("ranking_id", rankId)
                }
                if (rankingScope != null) {
                    properties.put("ranking_scope", rankingScope)
                }
                properties.put("index_in_group", sensorData.indexInGroup)
                properties.put("index_in_page", sensorData.indexInPage)
                SensorsAnalytics.sensorsDataApi?.track("item_show", properties)
                synchronized(this) {
                    bookShownIds.add(bookId)
                    bookShowTimers.remove(bookId)
                }
            }
                .apply {
                    bookShowTimers[bookId] = this
                    disposables.add(this)
                }
        } else bookShowTimers.remove(bookId)?.run { disposables.remove(this) }
    }

    @Synchronized
    fun startOrCancelRecommendShowTimer(show: Boolean, recommendId: String, page: String,indexInPage:Int) {
        // Same once-per-id timer scheme as the banner and book methods, keyed by recommendId.
        if (recommendShownIds.contains(recommendId)) return
        if (show) {
            if (recommendShowTimers[recommendId] != null) return
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe {
                val properties = JSONObject()
                properties.put("recommend_id", recommendId)
                properties.put("page", page)
                properties.put("index_in_page", indexInPage)
                SensorsAnalytics.sensorsDataApi?.track("recommend_show", properties)
                synchronized(this) {
                    recommendShownIds.add(recommendId)
                    recommendShowTimers.remove(recommendId)
                }
            }
                .apply {
                    recommendShowTimers[recommendId] = this
                    disposables.add(this)
                }
        } else recommendShowTimers.remove(recommendId)?.run { disposables.remove(this) }
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts SensorsAnalyticsViewModel or any of its supertypes; any
            // other class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(SensorsAnalyticsViewModel::class.java)) {
                return SensorsAnalyticsViewModel() as T
            }
            throw  IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
