/*
 * Writes a chapter's author word to local storage. The model is serialized to JSON with an adapter
 * built from the cache client's serializer, then saved in an MMKV store named for the book. Each
 * call overwrites any earlier value stored for the same chapter.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

internal class ChapterAuthorWordCacheWriter(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : Function1<ChapterAuthorWordModel, Unit> {

    // Stores the author word as JSON in the book's MMKV store, keyed by chapter id
    override fun invoke(model: ChapterAuthorWordModel) {
        val cacheStore = repository.providers.cache
        // cacheStore.a is cast to CacheClient, and the cast throws ClassCastException if it holds
        // any other type.
        val adapter: JsonAdapter<ChapterAuthorWordModel> =
            ChapterAuthorWordModelJsonAdapter((cacheStore.a as CacheClient).serializer)
        // For bookId 42, the store id is book:42:AuthorWord, so each book gets its own store and
        // the same chapter id in two books never collides.
        val mmkv = MMKV.mmkvWithID("book:$bookId:AuthorWord")
        val json = adapter.toJson(model)
        mmkv.encode(chapterId.toString(), json)
    }
}
