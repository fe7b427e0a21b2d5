package com.elritix.data.preference.cache

import android.content.Context
import com.squareup.moshi.Moshi
import datacache.AbstractCache

/**
 * The parent receives the context; only the serializer is added here.
 */
class CacheClient(context: Context) : AbstractCache(context) {
    /**
     * Built once on first use; the builder registers no extra adapters.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }

}
