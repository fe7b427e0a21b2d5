package tracking

import android.content.Context
import app.tracking.FirebaseAnalyticsTracker
import group.deny.platform_api.PlatformAnalytics

/**
 * Makes the analytics tracker of this build: Firebase Analytics.
 */
object TrackerFactory {
    @JvmStatic
    fun create(context: Context): PlatformAnalytics = FirebaseAnalyticsTracker(context)
}
