/*
 * Styles each activity's status bar as it starts and, when the same activity resumes after a
 * pause, asks its delegate fragment to reload the "APP" dialogs. onActivityPaused stamps the time
 * and onActivityResumed compares against that time and the last resumed activity, so these two
 * callbacks share state and rely on pause-before-resume order.
 */
package app.framework.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ficcaopop.com.R
import statusbar.StatusBarUtils
import java.lang.ref.WeakReference

class ActivityLifecycleHandler: Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding the last activity doesn't keep it alive; it is compared by identity on the
     * next resume.
     */
    private var lastResumedActivity:  WeakReference<Activity>? = null
    private var lastPausedTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        val a = activity.theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowTranslucentStatus)
        )
        // False when the theme lacks windowTranslucentStatus; the typed array is recycled only
        // after the value is read.
        val r = a.getBoolean(0, false)
        a.recycle()
        if (r) {
            StatusBarUtils.applyTranslucentStatus(activity.window)
        }
        // Light status bar styling follows an app resource flag, not the activity's theme.
        val r2 = activity.resources.getBoolean(R.bool.app_theme_light)
        if (r2) {
            StatusBarUtils.applyLightStatusBar(activity.window)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only when the same activity comes back after a pause longer than 100 ms
        if (lastResumedActivity?.get() == activity &&
            System.currentTimeMillis() - lastPausedTime > 100
        ) {
            (activity as? BaseActivity)?.let {
                when (val fragment = it.delegateFragment) {
                    is ActionDialogDelegateFragment -> fragment.loadDialogs("APP")
                }
            }
        }
        // Set on every resume, including the first, so the next resume compares with this
        // activity.
        lastResumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
