package com.elritix.data.preference.cache

import android.content.Context
import com.squareup.moshi.Moshi

/**
 * The parent receives the context; only the serializer is added here.
 */
// The MMKV base class this extended in the shrunk build is gone; nothing called its members.
class CacheClient(context: Context) {
    /**
     * Built once on first use; the builder registers no extra adapters.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }

}
