/*
 * Resolves host names through Google's DNS-over-HTTPS JSON endpoint and keeps the answers both in
 * an in-memory map and in SharedPreferences. getInetAddress tries the memory cache first, then the
 * HTTPS lookup, and finally the system resolver; hosts that do not match the domain pattern go
 * straight to the system resolver. init must run before any lookup, because the Moshi instance,
 * HTTP client and preferences are lateinit. A single update time shared by all hosts records the
 * last fetch or disk load, and an entry expires once any of its TTLs has elapsed since then.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The single CACHE constant is the shared instance, so every caller sees one map and one update
 * time.
 */
enum class DnsCache {
    CACHE;

    private lateinit var moshi: Moshi

    private lateinit var client: OkHttpClient

    private lateinit var mPreferences: SharedPreferences

    // Host - < inet address - ttl >
   private  val mIpCache = mutableMapOf<String, List<Pair<InetAddress, Int>>>()

    /**
     * Milliseconds timestamp that ttlEnd measures every host's entry age from, whichever host set
     * it.
     */
    private var mUpdateTime = 0L

    private fun getAddressFromCached(host: String): List<InetAddress> {
        val cached = mIpCache[host] ?: return emptyList()

        // An expired entry yields an empty list, which getInetAddress treats the same as a miss.
        return if (ttlEnd(host)) {
            emptyList()
        } else {
            cached.map { it.first }
        }
    }

    private fun getHttpDnsSync(host: String): List<InetAddress> {
        val inetList = mutableListOf<InetAddress>()
        val request = Request.Builder()
                .url(String.format("https://dns.google/resolve?name=%s", host))
                .get()
                .build()
        val call = client.newCall(request)
        try {
            call.execute().use { response ->
            if (response.isSuccessful) {
                response.body?.string()?.let { body ->
                    val googleDnsModel = GoogleDnsModelJsonAdapter(moshi).fromJson(body)
                    val ipString = StringBuilder()
                    val ttlString = StringBuilder()
                    val innerValue = mutableListOf<Pair<InetAddress, Int>>()
                    googleDnsModel?.answer?.forEach {
                        // Records whose data is not an IP literal, such as name records, are
                        // dropped, so getByName receives only literals and needs no lookup.
                        if (!Patterns.IP_ADDRESS.matcher(it.data.orEmpty()).matches()) return@forEach
                        val inet4Address = InetAddress.getByName(it.data)
                        inetList.add(inet4Address)
                        innerValue.add(Pair(inet4Address, it.ttl))
                        ipString.append(it.data).append(";")
                        ttlString.append(it.ttl).append(";")
                    }
                    // The host's entry is replaced even when no record passed the filter, leaving
                    // an empty list.
                    mIpCache[host] = innerValue
                    mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, System.currentTimeMillis()).apply()
                    // TTLs go under one key for all hosts, while addresses are stored under the
                    // host name itself.
                    mPreferences.edit().putString(SP_KEY_TTL_TIME, ttlString.toString()).apply()
                    if (!TextUtils.isEmpty(ipString.toString())) {
                        mPreferences.edit().putString(host, ipString.toString()).apply()
                    }
                }
            }
            }
        } catch (e: Exception) {
            // A network or parse exception is printed and swallowed, and whatever was collected so
            // far is returned; an empty result sends the caller to the system resolver.
            e.printStackTrace()
        } finally {
            // 重置上次请求的时间
            mUpdateTime = System.currentTimeMillis()
        }
        return inetList
    }

    private fun loadDnsFromDisk(host: String) {
        val updateTime = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0)
        val ttl = mPreferences.getString(SP_KEY_TTL_TIME, "") ?: ""
        val addresses = mPreferences.getString(host, "") ?: ""

        // Loading resets the shared update time to when the stored data was fetched, so the stored
        // TTLs are measured from that moment.
        mUpdateTime = updateTime

        val ips = addresses
                .split(";")
                .filter { it.isNotBlank() }
                .map { InetAddress.getByName(it) }

        val ttls = ttl
                .split(";")
                .filter { it.isNotBlank() }
                .map { Integer.parseInt(it) }

        // zip stops at the shorter list; for example, two addresses with one TTL give a single
        // pair.
        mIpCache[host] = ips.zip(ttls)
    }

    private fun ttlEnd(host: String): Boolean {
        val values = mIpCache[host] ?: return true
        // An entry is stale once any of its TTLs has passed: with TTLs 300 and 60, it expires 60 s
        // after mUpdateTime.
        return values.any {
            System.currentTimeMillis() - mUpdateTime > (it.second * 1000)
        }
    }

    @Throws(UnknownHostException::class)
    fun getInetAddress(host: String?): List<InetAddress> {
        // Null or non-domain strings skip both caches, and getAllByName may then throw
        // UnknownHostException.
        return if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
            var address = getAddressFromCached(host)
            if (address.isEmpty()) {
                address = getHttpDnsSync(host)
                if (address.isEmpty()) {
                    InetAddress.getAllByName(host).toList()
                } else {
                    address
                }
            } else {
                address
            }
        } else {
            InetAddress.getAllByName(host).toList()
        }
    }

    /**
     * Builds the lateinit dependencies; the 3-second connect timeout bounds how long a failing
     * HTTPS lookup holds up the fallback.
     */
    fun init(context: Context) {
        moshi = Moshi.Builder().build()
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)
        builder.connectTimeout(3L, TimeUnit.SECONDS)
        client = builder.build()
    }

    /**
     * Seeds the memory cache from preferences so the next getInetAddress can answer without a
     * request while the stored TTLs last.
     */
    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        if (getAddressFromCached(host).isNotEmpty()) {
            ttlEnd(host)
        }
    }


    companion object {

        /**
         * Name of the preferences file that holds the update time, the TTL string and the per-host
         * address strings.
         */
        private const val DNS_CACHE = "dns"
        private const val SP_KEY_UPDATE_TIME = "update_time"
        private const val SP_KEY_TTL_TIME = "ttl_time"
        private const val SP_KEY_REQUEST_ERROR = "error_time"

        private const val ERROR_DURING = 10 * 60 * 1000L
    }
}
