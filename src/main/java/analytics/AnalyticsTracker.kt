package analytics

import android.content.Context
import android.os.Bundle
import com.facebook.share.internal.AppConstants
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID

/**
 * Install identity and attribution values. channel, mediaSource and versionName are the same
 * values HeaderInterceptor sends (AppConstants).
 */
object AnalyticsTracker {
    /** The store this build is published to. */
    const val CHANNEL = "googleplay"

    private const val PREFS = "install_tracker"

    /** The app's data directory, known after the first getInstallId call. */
    @JvmStatic
    var baseDir: String = ""
        private set

    @JvmStatic
    var channel: String?
        get() = AppConstants.fc
        set(value) {
            AppConstants.fc = value ?: "1"
        }

    @JvmStatic
    var mediaSource: String?
        get() = AppConstants.mediaSource
        set(value) {
            AppConstants.mediaSource = value ?: ""
        }

    @JvmStatic
    var versionName: String?
        get() = AppConstants.APP_VERSION
        set(value) {
            AppConstants.APP_VERSION = value ?: ""
        }

    @JvmField
    var advertisingId: String = ""

    @JvmStatic
    fun setAdvertisingId(id: String?) {
        advertisingId = id ?: ""
    }

    /**
     * A random id made on first use and kept in the app's preferences, so it lasts until the app
     * data is cleared.
     */
    @JvmStatic
    fun getInstallId(context: Context): String {
        baseDir = context.applicationContext.filesDir.parent ?: ""
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("install_id", it).apply()
        }
    }

    @JvmStatic
    fun getId(context: Context): String = getInstallId(context)

    /**
     * Reports an attribution event (e.g. "12000", a link or conversion) with its media source.
     */
    @JvmStatic
    fun trackEvent(context: Context, event: String, mediaSource: String?) {
        val params = Bundle().apply { putString("media_source", mediaSource ?: "") }
        FirebaseAnalytics.getInstance(context.applicationContext).logEvent("attribution_$event", params)
    }

    @JvmStatic
    fun logEvent(context: Context, event: String, mediaSource: String?) = trackEvent(context, event, mediaSource)
}
