package com.elritix.data.drawer.cache

import android.content.Context
import com.squareup.moshi.Moshi
import dao.AdDao

class CacheClient(context: Context) : AdDao(context) {
    /**
     * This is a Lazy<Moshi>, not a delegated property, so callers read serializer.value. The
     * default lazy is synchronized, so one Moshi is built on first access and then reused.
     */
    val serializer = lazy {
        Moshi.Builder().build()
    }
}
