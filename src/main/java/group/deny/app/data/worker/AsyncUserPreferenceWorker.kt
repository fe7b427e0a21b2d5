/*
 * Uploads the user's locally stored preference tags. The JSON list under "prefers_list" is decoded
 * with the preference cache's serializer, mapped to PreferenceItem values and sent with the user
 * id. On success the repository's items are replaced with an empty list, and errors lead to
 * retries up to a limit.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.elritix.data.UserDataRepository
import com.elritix.data.preference.PreferenceDataRepository
import com.elritix.data.preference.cache.CacheClientWrapper
import com.elritix.data.preference.network.model.PrefersItemModel
import ub.PreferenceItem

class AsyncUserPreferenceWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val repository = RepositoryProvider.createPreferenceRepository()
        val userRepository = RepositoryProvider.createUserRepository()
        val cache = (repository as PreferenceDataRepository).sources.cache as CacheClientWrapper
        // Locally stored preference list, kept as JSON in MMKV
        val json = MMKV.defaultMMKV().decodeString("prefers_list", "") ?: ""
        // Blank JSON, or JSON that decodes to null, yields an empty list.
        val models: List<PrefersItemModel> = if (json.isBlank()) {
            emptyList()
        } else {
            cache.jsonProvider.serializer
                .adapter<List<PrefersItemModel>>(
                    Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
                )
                .fromJson(json) ?: emptyList()
        }
        val items = models.map { PreferenceItem(it.tagValue, it.tagType) }
        // With no items, the worker succeeds without a network call.
        if (items.isNotEmpty()) {
            val observable = repository.saveUserPrefers(
                items, (userRepository as UserDataRepository).sources.getUserId()
            )
            // blockingGet waits for the upload and returns its error, or null once the items have
            // been cleared.
            val throwable = observable.doOnSuccess {
                repository.saveItems(emptyList())
            }.ignoreElement().blockingGet()
            if (throwable != null) {
                // Give up after three attempts
                if (runAttemptCount >= 3) {
                    return@coroutineScope Result.failure()
                }
                return@coroutineScope Result.retry()
            }
        }
        Result.Success()
    }

}
