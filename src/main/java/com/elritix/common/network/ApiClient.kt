package com.elritix.common.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient {
    // Runs and tests point the client at another backend (the local stub) with -Dreader.api.baseUrl=...
    private val baseUrl = System.getProperty("reader.api.baseUrl") ?: "https://api.reader.example/"

    // 头部拦截器
    val headerInterceptor by lazy {
        // This is public so that authorization and timeOffset can be set on the same instance that
        // httpClient installs.
        HeaderInterceptor()
    }

    // okhttp HTTP 客户端
    private val httpClient by lazy {
        val httpClientBuilder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so logging sees the request after the
        // headers have been added.
        httpClientBuilder.addInterceptor(headerInterceptor)
        val logging =
                HttpLoggingInterceptor { message ->
                    var mMessage = message
                    val max = 1984
                    // Walks the message in chunks of at most 1984 characters; the chunks are not written anywhere.
                    while (mMessage.length > max) {
                        mMessage.substring(0, max)
                        mMessage = mMessage.substring(max)
                    }
                }
        // At NONE the logger writes nothing, and its callback is never invoked.
        logging.level = HttpLoggingInterceptor.Level.NONE
        httpClientBuilder.addInterceptor(logging)
        httpClientBuilder.build()
    }

    // http retrofit
    private val retrofit by lazy {
        Retrofit
                .Builder()
                .apply {
                    baseUrl(baseUrl)
                    addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
                    // Rx calls subscribe on Schedulers.io() unless the caller picks another
                    // scheduler.
                    addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    client(httpClient)
                }.build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
