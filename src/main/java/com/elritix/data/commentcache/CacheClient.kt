package com.elritix.data.commentcache

import android.content.Context
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import storage.AdDao

class CacheClient(context: Context) : AdDao(context) {

    val serializer = lazy { Moshi.Builder().build() }

    /**
     * Each book gets its own MMKV instance, e.g. book 42 uses "book:42:chapter:end_comment".
     */
    fun getEndCommentStore(bookId: Int) = MMKV.mmkvWithID("book:$bookId:chapter:end_comment")
}
