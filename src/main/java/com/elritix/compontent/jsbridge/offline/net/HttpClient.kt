/*
 * Sends GET requests asynchronously through one OkHttpClient built on first use, stamping each
 * with app, device and locale headers that are read from H5Config at call time.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.offline.H5Config
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {
    private val okClient by lazy {
        OkHttpClient.Builder().build()
    }

    fun requestAsync(url: String, callback: Callback) {
        val request = Request.Builder().apply {
            url(url)
            header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            header("User-Agent", H5Config.userAgent)
            header("X-App-Version", (H5Config.versionName ?: ""))
            header("X-App-Fc", H5Config.channel)
            header("Device-Uuid", H5Config.deviceId)
            header("Accept-Language", H5Config.language)
            header("X-TIMEZONE", H5Config.timezone)
            header("X-OPERATOR", H5Config.operatorInfo)
        }.build()

        // enqueue returns at once; OkHttp runs the call on its own dispatcher thread and invokes
        // the callback there.
        okClient.newCall(request).enqueue(callback)
    }
}
