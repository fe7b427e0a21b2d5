package com.elritix.data.cache

import android.content.Context
import cloud.CloudBookModel
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import shelf.RequestBookShelfListModel
import storage.MMKVAdHost

/**
 * Gives each book its own MMKV stores, named by book id. For example, book 7 uses
 * "book:7:catalog".
 */
class CacheClient(context: Context) : MMKVAdHost(context) {
    fun catalogStore(bookId: Int): MMKV = MMKV.o("book:$bookId:catalog")

    fun chapterStore(bookId: Int): MMKV = MMKV.o("book:$bookId:chapter")

    fun paragraphStore(bookId: Int): MMKV = MMKV.o("book:$bookId:chapter:paragraph")

    /**
     * Because this is lazy, it can reference adapters declared below it. The adapters are set up
     * by the time this is first read.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().add(CloudBookModel::class.java, cloudBookAdapter)
            .add(RequestBookShelfListModel::class.java, requestBookShelfAdapter).build()
    }

    private val cloudBookAdapter by lazy {
        CloudBookModelJsonAdapter(Moshi.Builder().build())
    }

    private val requestBookShelfAdapter by lazy {
        RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
    }
}
