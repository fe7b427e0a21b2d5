/*
 * Serves user-action dialog data. Two methods fetch it through the UserActionApi client and
 * convert each action value entry by entry, while the others keep per-dialog show times in the
 * local store. A page's show time is read as a Flowable that first makes sure a row exists.
 * recordPageShowTime writes epoch seconds, and clearPageShowTime prunes with a cutoff in the same
 * unit.
 */
package com.elritix.data.useraction

import com.elritix.common.transform.ExceptionTransform
import app.useraction.UserActionDialogData
import app.useraction.UserActionDialogTime
import app.useraction.UserActionPop
import app.useraction.UserActionPopActionDetail
import io.reactivex.schedulers.Schedulers
import repository.DataRepository
import service.UserActionApi
import io.reactivex.Flowable as e_2
import io.reactivex.Single as s_2

class UserActionDialogDataRepository(
    val component: UserActionServices
) : DataRepository {

    /**
     * Errors from the request pass through SingleErrorResolver before mapping. The keys of the
     * returned map stay as the server sent them, and only each value is converted.
     */
    override fun getUserActionDialogPageData(popPosition: String): s_2<Map<String, UserActionPopActionDetail>> {
        return component.apiClient.create(UserActionApi::class.java)
            .getPageData(popPosition)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { map ->
                map.mapValues {
                    com.bumptech.glide.e_2.V0(it.value)
                }.toMap()
            }
    }

    /**
     * Maps each row the query emits to a UserActionDialogTime. Because subscribeOn sits downstream
     * of doOnSubscribe, the saveIfNone write also runs on the io scheduler.
     */
    override fun getUserActionDialogPageShowTime(id: Int): e_2<UserActionDialogTime> {
        val showTimes = component.store.database.userActionDao().findShowTimes(id)
        // Side-effect hook on the query: stores 0 (never shown) for this dialog only where no
        // time is stored yet, so the query finds a row; a stored show time is kept.
        val withRow = showTimes.doOnSubscribe {
            component.store.database.userActionDao().saveIfNone(id, 0)
        }
        return withRow.map {
            UserActionDialogTime(
                it.dialogId, it.showTime
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun recordPageShowTime(id: Int) {
        // Stores whole seconds since the epoch as an Int, so 1,700,000,123,456 ms becomes
        // 1,700,000,123.
        component.store.saveShowTime(id, (System.currentTimeMillis() / 1000).toInt())
    }

    /**
     * When clearAll is false, the cutoff is now in seconds minus 2,592,000 (24*60*60*30). At now =
     * 1,700,000,000 the cutoff is 1,697,408,000.
     */
    fun clearPageShowTime(clearAll: Boolean) {
        component.store.apply {
            if (clearAll) {
                database.userActionDao().clearAll()
            } else {
                // Drops records older than 30 days.
                database.userActionDao()
                    .deleteBefore(((System.currentTimeMillis() / 1000) - (24 * 60 * 60 * 30)).toInt())
            }
        }
    }

    /**
     * Rebuilds the response into UserActionDialogData. expireTime is copied, and for each pop key
     * the runtime is kept while its actions map is converted value by value, the same way as the
     * page data.
     */
    fun getUserActionDialogData(): s_2<UserActionDialogData> {
        return component.apiClient.create(UserActionApi::class.java)
            .getDialogData()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map {
                UserActionDialogData(
                    expireTime = it.expireTime,
                    pops = it.pops.mapValues { b ->
                        UserActionPop(
                            runtime = b.value.runtime,
                            actions = b.value.actions.mapValues {
                                com.bumptech.glide.e_2.V0(it.value)
                            }.toMap()
                        )
                    }.toMap()
                )
            }
    }
}
