/*
 * Keeps the session state (loaded user, stored token's user id and token, a logged-in flag) next
 * to the settings cache, local database and remote providers, and wires reactive streams once at
 * construction. Token rows observed from the database fill the session fields and the remote
 * provider's token, while the expired-session callback runs logout(), which resets them and clears
 * the stored token. The named RxStore flowables for balance and points emit currentUserId() and
 * pass only positive ids to their refresh transforms. Another keeps userInfo set from emitted
 * users, and every subscription is kept in disposables.
 */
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

class CoreStore(
    context: Context,
    private val apiClient: ApiClient
) {
    /**
     * While null, currentUserId() returns 0 and requestBalanceRefresh() does nothing.
     */
    var userInfo: User? = null
    // A field, so that getUserId() below can be the repositories' accessor (DataSources = this class).
    @JvmField var userId = 0
    var token: String? = null
    var loggedIn = false

    var cache = SettingsCache(CacheClient(context))
    var localProvider = LocalProvider(DatabaseProvider(context))
    var remoteProvider = RemoteProvider(apiClient)

    val disposables = CompositeDisposable()

    init {
        AtomicReference(PublishSubject.create<Any>())

        val tokenUpdates = localProvider.dbHolder.database.tokenDao().observeToken()
        // Each emitted token row marks the session logged in and hands the token to the remote
        // provider; a null token is sent as an empty string.
        val tokenDisposable = tokenUpdates.subscribe {
                userId = it.userId
                token = it.token
                remoteProvider.updateToken(token ?: "")
                loggedIn = true
                TokenDisposableHandler(this)(it)
            }
        disposables.addAll(
            ExceptionTransform.registerExpiredCallback { logout() },
            tokenDisposable
        )

        val balanceRefresh = RxStore.createFlowable("refresh_balance") {
            // Reads userInfo rather than the token's userId, so until user details load this
            // yields 0 and the id > 0 filter drops it.
            currentUserId()
        }
        disposables.add(
            balanceRefresh.filter { id: Int -> id > 0 }
                .compose(RefreshBalanceTransform(this)).subscribe()
        )

        // Emits the current user; while none is loaded, RxStore skips the empty result.
        val vipInfo = RxStore.createFlowable("user_detail_vip_info") {
            userInfo
        }
        disposables.add(
            vipInfo.subscribe { info: User -> userInfo = info }
        )

        val pointsRefresh = RxStore.createFlowable("refresh_points") {
            currentUserId()
        }
        disposables.add(
            pointsRefresh.filter { id: Int -> id > 0 }
                .compose(RefreshPointsTransform(this)).subscribe()
        )
    }

    /**
     * Does nothing until user details are loaded.
     */
    fun requestBalanceRefresh() {
        if (userInfo != null) {
            RxStore.invalidate("refresh_balance")
        }
    }

    /**
     * Also runs from the expired-session callback registered in init; it clears both the in-memory
     * session and the stored token.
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
     * Can differ from getUserId(): that one is set as soon as a token row arrives, this one only
     * once a User is loaded.
     */
    fun currentUserId(): Int = userInfo?.id ?: 0

    /**
     * The id of the stored token's user; 0 or below means logged out.
     */
    fun getUserId(): Int = userId

    /** The seconds the device clock is ahead of the server's, as the last response showed. */
    fun timeOffset(): Long = apiClient.headerInterceptor.timeOffset
}
