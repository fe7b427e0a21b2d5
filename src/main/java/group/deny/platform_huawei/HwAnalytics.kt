package group.deny.platform_huawei

import android.content.Context
import app.tracking.FirebaseAnalyticsTracker
import group.deny.platform_api.PlatformAnalytics

/**
 * Analytics of the Huawei build. Huawei's analytics kit is not available here, so its events go
 * through the same tracker as the Google build's.
 */
class HwAnalytics(context: Context) : PlatformAnalytics by FirebaseAnalyticsTracker(context)
