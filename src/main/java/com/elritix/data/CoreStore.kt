package com.elritix.data

import android.content.Context
import app.model.User
import com.elritix.data.cache.SettingsCache
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.DatabaseProvider
import com.elritix.data.database.LocalProvider
import com.elritix.data.network.RemoteProvider
import com.elritix.data.transform.RefreshBalanceTransform
import com.elritix.data.transform.RefreshPointsTransform
import io.reactivex.disposables.a_2
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds session state (user, token, login flag) and the cache, local and remote providers. The
 * init block ties the token, balance, VIP and points streams to this state.
 */
class CoreStore(
    context: Context,
    apiClient: ApiClient
) {
    var userInfo: User? = null
    // A field, so that getUserId() below can be the repositories' accessor (DataSources = this class).
    @JvmField var userId = 0
    var token: String? = null
    var loggedIn = false

    var cache = SettingsCache(CacheClient(context))
    var localProvider = LocalProvider(DatabaseProvider(context))
    var remoteProvider = RemoteProvider(apiClient)

    val disposables = a_2()

    init {
        AtomicReference(PublishSubject.t)

        val tokenUpdates = localProvider.dbHolder.database.tokenDao().observeToken()
        val tokenDisposable = io.reactivex.internal.operators.flowable.p_2(
            io.reactivex.internal.operators.flowable.e_2(tokenUpdates, {
                // Each stored token marks the session logged in and is sent to the remote
                // provider. A null token is sent as an empty string.
                userId = it.seconds
                token = it.token
                remoteProvider.updateToken(token ?: "")
                loggedIn = true
            }, Functions.d, Functions.c)
        ).j()
        // When the session expires, logout runs. That subscription is disposed together with the
        // token subscription.
        disposables.d(
            ExceptionTransform.registerExpiredCallback { logout() },
            tokenDisposable
        )

        val balanceRefresh = RxStore.createFlowable("refresh_balance") {
            it.onNext(currentUserId())
        }
        // The id > 0 filter skips refreshes while no user info is loaded, since currentUserId
        // returns 0 then.
        disposables.b(
            io.reactivex.internal.operators.flowable.j_2(balanceRefresh) { id: Int -> id > 0 }
                .m()
                .b(RefreshBalanceTransform(this)).g()
        )

        // Emits the current user, or fails with IllegalAccessException when none is loaded.
        val vipInfo = RxStore.createFlowable("user_detail_vip_info") { emitter ->
            val user = userInfo
            if (user != null) {
                emitter.onNext(user)
            } else {
                emitter.onError(IllegalAccessException())
            }
        }
        disposables.b(
            io.reactivex.internal.operators.flowable.e_2(vipInfo, { info: User -> userInfo = info }, Functions.d, Functions.c).g()
        )

        val pointsRefresh = RxStore.createFlowable("refresh_points") {
            it.onNext(currentUserId())
        }
        disposables.b(
            io.reactivex.internal.operators.flowable.j_2(pointsRefresh) { id: Int -> id > 0 }
                .m()
                .b(RefreshPointsTransform(this)).g()
        )
    }

    /**
     * Without user info the refresh would be filtered out anyway.
     */
    fun requestBalanceRefresh() {
        if (userInfo != null) {
            RxStore.invalidate("refresh_balance")
        }
    }

    /**
     * Clears the in-memory session, the remote token and the stored token.
     */
    fun logout() {
        userId = 0
        userInfo = null
        token = null
        remoteProvider.updateToken("")
        localProvider.dbHolder.database.tokenDao().clearToken()
        loggedIn = false
    }

    /**
     * 0 means no user is loaded.
     */
    fun currentUserId(): Int = userInfo?.id ?: 0

    /**
     * The id of the stored token's user; 0 or below means logged out.
     */
    fun getUserId(): Int = userId
}
