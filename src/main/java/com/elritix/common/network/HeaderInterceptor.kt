/*
 * Rewrites each outgoing request by adding a lang query parameter and a fixed set of app headers,
 * including the current authorization value. It then forwards the request and times the round
 * trip. From the response's Date header it estimates how far the local clock is from the server's
 * clock, and stores that in timeOffset. Both fields are mutable properties that are read or
 * written on every call, so values set from outside apply to later requests.
 */
package com.elritix.common.network

import com.facebook.share.internal.AppConstants
import okhttp3.Interceptor
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 头部拦截器
 */
class HeaderInterceptor : Interceptor {
    /**
     * Sent as the Authorization header on each request; it is read at call time, so changes take
     * effect on the next request.
     */
    var authorization: String = ""
    /**
     * Seconds by which the local clock is ahead of the server's clock, taken from the latest
     * parseable Date header; it is negative when the local clock is behind.
     */
    var timeOffset: Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val urlBuilder = request.url.newBuilder()
        urlBuilder.addQueryParameter("lang", AppConstants.LANG)
        val url = urlBuilder.build()

        val requestBuilder = request.newBuilder()
        // header() replaces any existing value with the same name instead of appending a second
        // one.
        requestBuilder.header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
                .header("User-Agent", AppConstants.UA)
                .header("X-App-Version", AppConstants.APP_VERSION)
                .header("X-App-Fc", AppConstants.fc)
                .header("X-App-MediaSource", AppConstants.mediaSource)
                .header("X-App-BuildChannel", AppConstants.buildChannel)
                .header("Authorization", authorization)
                .header("Device-Uuid", AppConstants.DEVICE_ID)
                .header("Accept-Language", AppConstants.LANG)
                .header("X-TIMEZONE", AppConstants.TIMEZONE)
                .header("X-OPERATOR", AppConstants.OPERATOR_INFO)
        requestBuilder.url(url)
        val newRequest = requestBuilder.build()

        val t1 = System.nanoTime()
        val response = chain.proceed(newRequest)
        val t2 = System.nanoTime()

        // ms
        val delta = TimeUnit.NANOSECONDS.toMillis(t2 - t1)

        // If the Date header is missing, or fails to parse and the exception is caught, timeOffset
        // keeps its previous value.
        response.header("Date")?.let {
            try {
                val serverTime = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                        .parse(it)!!.time
                val localTime = System.currentTimeMillis()
                // Half the round trip is added because the server's time is taken to fall midway
                // through it. For example, if the local clock reads 10,000 ms past the server's
                // Date and delta is 400, the offset is (10,000 − 200) / 1000 = 9, because integer
                // division truncates.
                timeOffset = (localTime - (serverTime + delta / 2)) / 1000
            } catch (e: Exception) {
            }
        }

        return response
    }
}
