package com.elritix.data.useraction

import com.android.billingclient.api.w_2
import com.google.android.play.core.appupdate.h_2
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.SingleErrorResolver
import db.UserActionDatabase
import app.useraction.UserActionDialogData
import app.useraction.UserActionDialogTime
import app.useraction.UserActionPop
import app.useraction.UserActionPopActionDetail
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.flowable.f_2
import io.reactivex.internal.operators.flowable.q_2
import repository.DataRepository
import service.UserActionApi
import useraction.UserActionStore
import io.reactivex.Flowable as e_2
import io.reactivex.Single as s_2

class UserActionDialogDataRepository(
    val component: w_2
) : DataRepository {

    /**
     * Each value of the response map goes through com.bumptech.glide.e_2.V0 and keeps its key.
     * Failures are routed through SingleErrorResolver before mapping.
     */
    override fun getUserActionDialogPageData(popPosition: String): s_2<Map<String, UserActionPopActionDetail>> {
        // These casts throw ClassCastException if component.d or its c field holds another type.
        return ((component.d as h_2).c as ApiClient).create(UserActionApi::class.java)
            .getPageData(popPosition)
            .c(SingleErrorResolver)
            .m { map ->
                map.mapValues {
                    com.bumptech.glide.e_2.V0(it.value)
                }.toMap()
            }
    }

    override fun getUserActionDialogPageShowTime(id: Int): e_2<UserActionDialogTime> {
        val showTimes = ((component.q as UserActionStore).database as UserActionDatabase)
            .appDatabase.userActionDao().findShowTimes(id)
        // Side-effect hook on the query: resets the stored show time of this dialog to 0.
        val withReset = f_2(showTimes) {
            (component.q as UserActionStore).saveShowTime(id, 0)
        }
        // Each row becomes a UserActionDialogTime that keeps only its dialogId and showTime.
        return q_2(withReset) {
            UserActionDialogTime(
                it.dialogId, it.showTime
            )
        }.l(Schedulers.io())
    }

    /**
     * Stored in whole seconds since the epoch, the same unit clearPageShowTime compares against.
     */
    override fun recordPageShowTime(id: Int) {
        (component.q as UserActionStore).saveShowTime(id, (System.currentTimeMillis() / 1000).toInt())
    }

    fun clearPageShowTime(clearAll: Boolean) {
        (component.q as UserActionStore).apply {
            // The cutoff is now minus 24*60*60*30 = 2,592,000 seconds, with both values in epoch
            // seconds.
            if (clearAll) {
                (database as UserActionDatabase).appDatabase.userActionDao().clearAll()
            } else {
                // Drops records older than 30 days.
                (database as UserActionDatabase).appDatabase.userActionDao()
                    .deleteBefore(((System.currentTimeMillis() / 1000) - (24 * 60 * 60 * 30)).toInt())
            }
        }
    }

    /**
     * Two levels are mapped here. Each pop keeps its runtime, and each of its actions goes through
     * V0, like the page data.
     */
    fun getUserActionDialogData(): s_2<UserActionDialogData> {
        return ((component.d as h_2).c as ApiClient).create(UserActionApi::class.java)
            .getDialogData()
            .c(SingleErrorResolver)
            .m {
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
