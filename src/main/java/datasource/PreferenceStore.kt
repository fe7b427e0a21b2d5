package datasource

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.data.preference.cache.CacheClient
import com.elritix.data.preference.cache.CacheClientWrapper
import gb.ApiService

/**
 * What PreferenceDataRepository reads from: the reading-preference endpoints, and the cache whose
 * serializer writes the chosen preferences (MMKV "prefers_list", JSON) until AsyncUserPreferenceWorker
 * sends them.
 */
class PreferenceStore(context: Context, apiClient: ApiClient) {
    val remote: ApiService = apiClient.create(ApiService::class.java)

    val cache = CacheClientWrapper(CacheClient(context))
}
