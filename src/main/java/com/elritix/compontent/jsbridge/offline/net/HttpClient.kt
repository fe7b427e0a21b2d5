package com.elritix.compontent.jsbridge.offline.net

import kotlin.jvm.internal.q_2
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {
    /**
     * Built on the first request and then reused, so every call shares one client.
     */
    private val okClient by lazy {
        OkHttpClient.Builder().build()
    }

    fun requestAsync(url: String, callback: Callback) {
        val request = Request.Builder().apply {
            url(url)
            header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            header("User-Agent", q_2.x)
            header("X-App-Version", q_2.l0)
            header("X-App-Fc", q_2.y)
            header("Device-Uuid", q_2.m0)
            header("Accept-Language", q_2.n0)
            header("X-TIMEZONE", q_2.o0)
            header("X-OPERATOR", q_2.p0)
        }.build()

        // Returns at once; the callback runs later on an OkHttp background thread.
        okClient.newCall(request).enqueue(callback)
    }
}
