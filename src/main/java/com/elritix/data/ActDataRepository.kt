/*
 * Keeps popup acts in two stores: one ActOperation is turned into JSON and put in a key-value
 * cache under a per-user key, while PopupAct lists live in a local database table. fetchPopupActs
 * loads the list from the remote API, replaces every stored row with it, then returns domain
 * objects. getComments reads rows back, and addComment inserts one row in the background. Rect
 * arrays are stored as "|"-joined strings, so reads and writes must use the same separator.
 */
package com.elritix.data

import app.entity.PopupActEntity
import app.model.ActOperation
import app.model.PopupAct
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import repository.CommentRepository
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

class ActDataRepository(val sources: CoreStore) : CommentRepository {

    override fun saveDraft(act: ActOperation) {
        val cache = sources.cache
        // Arguments are positional, so their order must match the ActOperationModel constructor;
        // swapping two fields of the same type still compiles.
        val model = ActOperationModel(act.id, act.title, act.desc, act.url, act.groupId,
            act.startTime, act.endTime, act.updateTime, act.popPosition, act.popType, act.popRelationId, act.image,
            act.cancelRect, act.confirmRect, act.type
        )
        val userId = sources.userId
        val prefix = cache.g()
        // With a prefix of p and user id 7, the key is p:act_splash:7, and the time entry below
        // becomes p:p:act_splash:7:time because key already contains the prefix.
        val key = "$prefix:act_splash:$userId"
        cache.q(key, ActOperationModelJsonAdapter((cache.a as CacheClient).moshi()).toJson(model))
        // Records when the splash act was saved
        cache.p("$prefix:$key:time", System.currentTimeMillis())
    }

    override fun getComments(offset: Int): DataStream<List<PopupAct>> {
        // Each emitted list is converted row by row; ids are narrowed from Long to Int, and an
        // empty rect string or a non-numeric part makes toFloat throw NumberFormatException.
        return sources.localProvider.dbHolder.database.popupActDao().queryPopupActs(offset)
            .map { entities ->
                entities.map { entity ->
                    PopupAct(
                        entity.id.toInt(), entity.title, entity.desc, entity.image, entity.url,
                        entity.startTime, entity.endTime, entity.popPosition, entity.icon,
                        // Rects are stored as "|"-separated floats
                        entity.cancelRectF.split("|").map { it.toFloat() }.toFloatArray(),
                        entity.confirmRectF.split("|").map { it.toFloat() }.toFloatArray(),
                        entity.displayTime
                    )
                }
            }
    }

    override fun clearComments() {
        val cache = sources.cache
        val userId = sources.userId
        val prefix = cache.g()
        // Removal happens only when the lookup finds a non-blank value under the same key that
        // saveDraft writes.
        if (cache.j("$prefix:act_splash:$userId", "").isNotBlank()) {
            MMKV.defaultMMKV()!!.remove("$prefix:act_splash:$userId")
        }
    }

    override fun addComment(popupAct: PopupAct) {
        // The insert runs on the io scheduler and this method returns before it ends, so a read
        // made straight after may not see the row yet.
        Completable.fromAction {
            sources.localProvider.dbHolder.database.popupActDao().insert(
                PopupActEntity(
                    popupAct.id.toLong(), popupAct.popPosition, popupAct.title, popupAct.desc, popupAct.image,
                    popupAct.url, popupAct.startTime, popupAct.endTime, popupAct.icon,
                    popupAct.cancelRectF.joinToString("|"), popupAct.confirmRectF.joinToString("|"), popupAct.displayTime
                )
            )
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun fetchPopupActs(): Single<List<PopupAct>> {
        return sources.remoteProvider.api.getPopupList()
            .doOnSuccess { model ->
                val localProvider = sources.localProvider
                // Joining with | matches the split in getComments, e.g. [1.0, 2.5] becomes
                // 1.0|2.5.
                val entities = model.list.map {
                    PopupActEntity(
                        it.id.toLong(), it.popPosition, it.title, it.desc, it.image, it.url,
                        it.startTime, it.endTime, it.icon,
                        it.cancelRectF.joinToString("|"), it.confirmRectF.joinToString("|"),
                        it.displayTime
                    )
                }
                // deleteAll runs before insertAll, so the table holds only the latest remote list;
                // an exception here turns the Single into an error before the map runs.
                localProvider.dbHolder.database.popupActDao().deleteAll()
                localProvider.dbHolder.database.popupActDao().insertAll(entities)
            }
            .map { model ->
                model.list.map {
                    PopupAct(
                        it.id, it.title, it.desc, it.image, it.url, it.startTime, it.endTime,
                        it.popPosition, it.icon, it.cancelRectF, it.confirmRectF, it.displayTime
                    )
                }
            }
    }
}
