/*
 * Implements BookInfoRepository over the remote API and the cache of a CoreStore, turning network
 * models into app models. Most methods are single requests passed through
 * ExceptionTransform.SingleErrorResolver and a mapper. The reward-receiving and dialog calls also
 * request a balance refresh on success. getBookChapters is the cached path: it serves the stored
 * popup list for a position at once and, when that copy is older than cacheTimeout, fetches and
 * stores a new one in the background, the same pattern as ActQuickMapSupplier and
 * ActQuickMapSaver.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.request.WelfareReceiveModel
import com.elritix.domain.model.DialogRecommend
import app.model.ActAllList
import app.model.ActOperationList
import app.model.Benefits
import app.model.CheckInDay
import app.model.Message
import app.model.WelfareSign
import io.reactivex.Flowable
import io.reactivex.Single
import repository.BookInfoRepository

class BenefitsDataRepository(val dataSource: CoreStore) : BookInfoRepository {

    /**
     * Cache age limit in milliseconds, also read by ActQuickMapSupplier. An entry saved at
     * 1,000,000 ms is refreshed by the first read after 2,800,000 ms.
     */
    val cacheTimeout = 30 * 60 * 1000L // 30 minutes

    /**
     * The resolver is composed before map, so it sees request errors but not exceptions thrown
     * while building WelfareSign.
     */
    override fun getCategories(): Single<WelfareSign> {
        return dataSource.remoteProvider.api.getWelfareSignList()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map {
                WelfareSign(
                    it.welfareSignList.map { model ->
                        CheckInDay(
                            model.signedDay,
                            model.premium,
                            model.finalPremium,
                            model.status,
                            model.iconUrl,
                            model.inActivity,
                            model.date
                        )
                    },
                    it.bgCover,
                    it.todayPremium,
                    it.tomorrowPremium,
                    it.todayDate
                )
            }
    }

    override fun getBookDetail(nextId: String): Single<ActAllList> {
        // Page size sent with every request. The response's nextId is returned so the caller can
        // ask for the following page, and getActAllList starts from "0".
        val pageNum = 10
        return dataSource.remoteProvider.api.getTaskList(
            nextId, pageNum
        )
            .compose(ExceptionTransform.SingleErrorResolver())
            .map {
                ActAllList(
                    it.list.map { model ->
                        com.bumptech.glide.e_2.e0(model)
                    },
                    it.nextId
                )
            }
    }

    override fun getBookChapters(popPosition: Int): Flowable<ActOperationList> {
        // The RxStore key includes popPosition, and the background save below invalidates this
        // same key string, so each position is cached separately.
        return RxStore.createFlowable("act_operation:$popPosition") {
            val dataSourceCache = dataSource.cache
            val userId = dataSource.getUserId()

            // Keys combine the g() result, the user id and popPosition, and the time key differs
            // only by its _time suffix. The save below must build identical strings.
            val (cacheTime, originInfo) = dataSourceCache.g().let { publishId ->
                dataSourceCache.j("$publishId:$userId-$popPosition:act_operation", "").let {
                    // A blank string means nothing is cached, and time 0 makes the age check below
                    // start a fetch.
                    if (it.isBlank()) {
                        0L to ActOperationListModel()
                    } else {
                        val time: Long = dataSourceCache.i("$publishId:$userId-$popPosition:act_operation_time")
                        val model = ActOperationListModelJsonAdapter((dataSourceCache.a as CacheClient).moshi())
                            .fromJson(it)
                        (time to model)
                    }
                }
            }
            // fromJson may return null, which falls back to an empty list model.
            val info = originInfo ?: ActOperationListModel()

            // Refresh the cached copy in the background once it is older than cacheTimeout
            if (cacheTime + cacheTimeout < System.currentTimeMillis()) {
                dataSource.remoteProvider.api.getAdsensePopups(popPosition)
                    .doOnSuccess { res ->
                        dataSourceCache.run {
                            // The response time is stored rather than the request time, so the
                            // next refresh is due 30 minutes after a successful fetch.
                            val currentTime1 = System.currentTimeMillis()
                            // The user id is read again at save time instead of reusing the userId
                            // read above.
                            val userId1 = dataSource.getUserId()
                            val publish = this.g()
                            val stringData = ActOperationListModelJsonAdapter((this.a as CacheClient).moshi())
                                .toJson(res)
                            this.p(
                                "$publish:$userId1-$popPosition:act_operation_time",
                                currentTime1
                            )
                            this.q("$publish:$userId1-$popPosition:act_operation", stringData)
                            // This key matches the createFlowable key. A failed request skips
                            // doOnSuccess, so nothing is written or invalidated, and the empty
                            // error handler drops the error.
                            RxStore.invalidate("act_operation:$popPosition")
                        }
                    }
                    .subscribe({ }, { })
            }
            // Start and end are seconds scaled by 1000 for the millisecond clock. An item with
            // startTime 100 and endTime 200 appears only while now is strictly between 100,000 and
            // 200,000 ms.
            com.bumptech.glide.e_2.g0(info.copy(list = info.list.filter {
                it.startTime * 1000L < System.currentTimeMillis() && it.endTime * 1000L > System.currentTimeMillis()
            }))
        }
    }


    /**
     * doOnSuccess sits before the resolver, so the balance refresh runs only on a successful
     * response and before mapping. The single id is sent as a one-element array.
     */
    override fun getBookStatus(id: Int): Single<Message> {
        return dataSource.remoteProvider.api.receiveWelfare(
            WelfareReceiveModel(intArrayOf(id))
        )
            .doOnSuccess { dataSource.requestBalanceRefresh() }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }
    }

    /**
     * Here the resolver follows map, so it also receives errors thrown by ModelMappers.message. No
     * balance refresh is requested.
     */
    override fun getBookTags(status: Int): Single<Message> {
        return dataSource.remoteProvider.api.finishTask(status).map {
            ModelMappers.message(it)
        }.compose(ExceptionTransform.SingleErrorResolver())
    }


    /**
     * Same flow as getBookStatus but for several ids. An empty list sends an empty array.
     */
    override fun getBooksByIds(ids: List<Int>): Single<Message> {
        return dataSource.remoteProvider.api.receiveWelfare(WelfareReceiveModel(ids.toIntArray()))
            .doOnSuccess { dataSource.requestBalanceRefresh() }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }
    }

    override fun getRecommendDialog(pop: Int?): Single<DialogRecommend> {
        // A null pop falls back to the cache's l() value. On success, both the balance refresh and
        // markUserSigned run before mapping.
        return dataSource.remoteProvider.api.getDialogRecommend(pop ?: dataSource.cache.l(), 0)
            .doOnSuccess {
                dataSource.requestBalanceRefresh()
                dataSource.localProvider.markUserSigned()
            }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { com.bumptech.glide.e_2.c0(it) }
    }


    override fun getHomeConfig(): Single<Benefits> {
        return dataSource.remoteProvider.api.getDailyBenefits()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { com.bumptech.glide.e_2.l0(it) }
    }

    /** Receives the rewards of the given welfare ids (the reader's reward bar). */
    override fun receiveRewards(ids: IntArray): Single<Message> = getBooksByIds(ids.toList())

    /** The activity centre list, first page. */
    override fun getActAllList(): Single<ActAllList> = getBookDetail("0")

    fun requestSplashActOperation(): Single<ActOperationList> {
        // Uses the fixed position 17 and reads straight from the network with no cache. It skips
        // the time-window filter that getBookChapters applies before g0.
        return dataSource.remoteProvider.api.getAdsensePopups(17)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { com.bumptech.glide.e_2.g0(it) }
    }
}
