package com.elritix.data.drawer.cache

import android.content.Context
import com.squareup.moshi.Moshi

// The MMKV base class this extended in the shrunk build is gone; nothing called its members.
class CacheClient(context: Context) {
    /**
     * This is a Lazy<Moshi>, not a delegated property, so callers read serializer.value. The
     * default lazy is synchronized, so one Moshi is built on first access and then reused.
     */
    val serializer = lazy {
        Moshi.Builder().build()
    }
}
