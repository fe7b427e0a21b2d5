package datasource

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.search.database.AppDataBase
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import remote.SearchApi

/**
 * What SearchDataRepository reads from: the search endpoints, the search-history database and
 * the cached hot words (MMKV).
 */
class SearchStore(context: Context, apiClient: ApiClient) {
    val api: SearchApi = apiClient.create(SearchApi::class.java)

    val database: AppDataBase =
        Room.databaseBuilder(context, AppDataBase::class.java, context.packageName + ".search.db").build()

    /**
     * The content section (language) the user reads, as RepositoryProvider stores it under "section".
     */
    fun section(): Int = MMKV.defaultMMKV().decodeInt("section", 0)

    /**
     * The cached word list under key and when it was stored (0 when never).
     */
    fun words(key: String): Pair<Long, List<String>> {
        val mmkv = MMKV.defaultMMKV()
        val json = JSONArray(mmkv.decodeString(key, "[]"))
        return Pair(mmkv.decodeLong("$key:time", 0L), List(json.length()) { json.getString(it) })
    }

    fun saveWords(key: String, words: List<String>) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(key, JSONArray(words).toString())
        mmkv.encode("$key:time", System.currentTimeMillis())
    }
}
