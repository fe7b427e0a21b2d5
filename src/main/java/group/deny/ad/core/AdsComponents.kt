/*
 * Builds the remote, preference and database sources that ad repositories share. It also holds two
 * optional hooks set from outside: a user id provider and a reward callback.
 */
package group.deny.ad.core

import addb.AdsDatabaseSource
import adlocal.AdsLocalStore
import adprefs.AdsPreferenceSource
import adremote.AdsRemoteSource
import android.content.Context
import addb.AdsDatabaseHolder
import com.elritix.common.network.ApiClient

class AdsComponents(context: Context, apiClient: ApiClient) {
    val apiService = AdsRemoteSource(apiClient)
    val configCache = AdsPreferenceSource(AdsLocalStore(context))
    val adDatabase = AdsDatabaseSource(AdsDatabaseHolder(context))
    var userIdProvider: (() -> Int)? = null
    var rewardCallback: (() -> Unit)? = null

    /**
     * Without a provider the id is 0, which fetchAdsConfig treats as a new user.
     */
    fun getUserId(): Int = userIdProvider?.invoke() ?: 0
}
