package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi
import dc.AdDao

class CacheClient(context: Context) : AdDao(context) {

    /**
     * Built on first use rather than at construction, and only once, since Kotlin's default lazy
     * is synchronized.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }

}
