package com.elritix.data.commentcache

import android.content.Context
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV

// The MMKV base class this extended in the shrunk build is gone; nothing called its members.
class CacheClient(context: Context) {

    val serializer = lazy { Moshi.Builder().build() }

    /**
     * Each book gets its own MMKV instance, e.g. book 42 uses "book:42:chapter:end_comment".
     */
    fun getEndCommentStore(bookId: Int) = MMKV.mmkvWithID("book:$bookId:chapter:end_comment")
}
