package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi

// The MMKV base class this extended in the shrunk build is gone; nothing called its members.
class CacheClient(context: Context) {

    /**
     * Built on first use rather than at construction, and only once, since Kotlin's default lazy
     * is synchronized.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }

}
