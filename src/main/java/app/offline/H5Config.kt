package app.offline

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Settings of the hybrid (H5) pages and their offline packages, set once in
 * MatrixApplication.onCreate: where packages are unpacked, the server they come from, the domains
 * served natively, and the identity headers the pages get.
 */
@SuppressLint("StaticFieldLeak")
object H5Config {
    @JvmField var context: Context? = null
    @JvmField var rootDirPath: String = ""
    @JvmField var baseUrl: String = ""
    @JvmField var hybridDomains: Set<String> = emptySet()
    @JvmField var userAgent: String = ""
    @JvmField var versionName: String? = ""
    @JvmField var deviceId: String = ""
    @JvmField var language: String = ""
    @JvmField var timezone: String = ""
    @JvmField var operatorInfo: String = ""
    @JvmField var channel: String = ""

    /**
     * True when the active network can reach the internet. A null context counts as offline.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
