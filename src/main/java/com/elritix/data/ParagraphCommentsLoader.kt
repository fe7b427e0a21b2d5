/*
 * Loads per-paragraph comment counts for one chapter as a Single, trying the book's paragraph
 * store first and the remote API second. The cached JSON, keyed by chapter id, is read into an
 * insertion-ordered map and paired with a timestamp that is stored per user. The cached map is
 * used only when it exists and its time plus the repository's cache duration has not passed.
 * Otherwise the remote result goes through the shared error resolver and is handed to
 * ParagraphCommentsSaver.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import org.json.JSONObject
import io.reactivex.Single as s_2
import java.util.concurrent.Callable

class ParagraphCommentsLoader(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : Callable<s_2<Map<String, Int>>> {

    override fun call(): s_2<Map<String, Int>> {
        val (time, cached) = with(repository) {
            with(providers.cache) {
                val userId = providers.currentUserId()
                val json = (a as CacheClient).paragraphStore(bookId).decodeString(chapterId.toString())
                var result: Pair<Long, Map<String, Int>?> = Pair(0L, null)
                if (!json.isNullOrEmpty()) {
                    // The counts are shared per chapter, but this time is kept per user.
                    val cacheTime = i("book:$bookId:chapter:$chapterId:comments_time:$userId")
                    val counts = LinkedHashMap<String, Int>()
                    val jsonObject = JSONObject(json)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Every stored value must be a JSON integer; any other type makes this
                        // cast throw.
                        counts[key] = jsonObject.get(key) as Int
                    }
                    result = Pair(cacheTime, counts)
                }
                result
            }
        }
        // Serve the cached counts while they are still fresh, otherwise load them remotely
        return if (time + repository.cacheDurationMillis >= System.currentTimeMillis() && cached != null) {
            // Example: with a stored time of 1,000 and a duration of 60,000 ms, the cached counts
            // serve until the clock passes 61,000.
            s_2.just(cached)
        } else repository.providers.remoteProvider.api.getCommentParagraph(bookId, chapterId)
            .compose(ExceptionTransform.SingleErrorResolver())
            // The fetched counts are stored with their time, so they serve until they go stale.
            .doOnSuccess(ParagraphCommentsSaver(repository, bookId, chapterId))
    }
}
