/*
 * Opens per-book MMKV instances whose IDs join the book id and a purpose, and supplies a Moshi
 * instance for cached JSON. The Moshi is built on first use and registers fixed adapters for
 * CloudBookModel and RequestBookShelfListModel, each created lazily on its own plain Moshi.
 */
package com.elritix.data.cache

import android.content.Context
import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModel

class CacheClient(context: Context) {
    /**
     * Each call asks MMKV for the instance with this ID, so MMKV must be initialized first; book 7
     * gives "book:7:catalog".
     */
    fun catalogStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:catalog")

    fun chapterStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:chapter")

    fun paragraphStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:chapter:paragraph")

    /** The chapters of a book that the reader has blocked (shielded). */
    fun banChapterStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:chapter:ban")

    /** The Moshi instance the cached JSON is written with. */
    fun moshi(): Moshi = serializer

    /**
     * First use also creates both adapter fields below.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().add(CloudBookModel::class.java, cloudBookAdapter)
            .add(RequestBookShelfListModel::class.java, requestBookShelfAdapter).build()
    }

    private val cloudBookAdapter by lazy {
        // Uses a fresh Moshi instead of serializer, which is still being built when this runs.
        CloudBookModelJsonAdapter(Moshi.Builder().build())
    }

    private val requestBookShelfAdapter by lazy {
        RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
    }
}
