package core

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.framework.common.ui.login.LoginExpiredAlertActivity
import group.deny.app.analytics.AnalyticsRegistry
import worker.BackgroundWorkUtil

/**
 * The process-level reactions MatrixApplication wires up: a new push token, an expired login and
 * the delayed start event.
 */
object AppCore {
    /**
     * A new push token is sent to the backend; REPLACE keeps only the latest pending upload.
     */
    @JvmStatic
    fun onPushTokenChanged() {
        BackgroundWorkUtil.workManager.beginUniqueWork(
            "PushRegisterWorker",
            ExistingWorkPolicy.REPLACE,
            BackgroundWorkUtil.buildRequest("PushRegisterWorker", null) as OneTimeWorkRequest
        ).enqueue()
    }

    /**
     * The server said the session expired: the alert asks the user to log in again, over
     * whatever screen is showing.
     */
    @JvmStatic
    fun handleGlobalException(context: Context) {
        context.startActivity(
            Intent(context, LoginExpiredAlertActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Reports that a logged-in user is still in the app five seconds after start. */
    @JvmStatic
    fun trackDelayedEvent() {
        AnalyticsRegistry.fbLogger.logEvent("app_start_logged_in")
    }
}
