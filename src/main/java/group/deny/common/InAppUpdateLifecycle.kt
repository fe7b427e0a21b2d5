/*
 * Observes an activity's lifecycle and drives Play's in-app update flow for it. updateApp asks the
 * update manager for the current update info. When that info arrives, it either calls
 * onUpdateNeeded, which subclasses override, or starts an update flow and stores the time of that
 * reminder. Each updateApp call also registers the install state listener, and onDestroy
 * unregisters it, so the observer must be added to the activity's lifecycle for the removal to
 * happen.
 */
package group.deny.common

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.framework.common.injection.RepositoryProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.elritix.data.SystemDataRepository
import app.util.DateUtils

open class InAppUpdateLifecycle(
    private val activity: Activity
) : LifecycleObserver {

    private val repository = RepositoryProvider.createSystemRepository() as SystemDataRepository

    val autoCheck: Boolean = true

    // the shared update component is built once and reused
    private val appUpdateManagerLazy = lazy {
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
    }

    val appUpdateManager: AppUpdateManager
        get() = appUpdateManagerLazy.value


    /**
     * Takes this instance; the same object is registered in updateApp and removed in onDestroy, so
     * one unregister call covers it.
     */
    private val installStateListener = InstallStateListener(this)

    fun updateApp(updateType: Int) {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            when {
                // check update state when waiting for downloaded
                info.installStatus() == 11 -> {
                    onUpdateNeeded()
                }
                // check have update
                info.updateAvailability() == 2 -> {
                    val time = repository.sessionStore.cache.i("last_remind_in_app_update_time")
                    val currentTimeMillis = System.currentTimeMillis()
                    // A reminder goes ahead when no time was stored (0), when the last one was on
                    // another day, or when autoCheck is set.
                    if (time == 0L || !DateUtils.isSameDay(time, currentTimeMillis) || autoCheck) {
                        // The requested type 0 is used only if Play allows it; otherwise type 1 is
                        // tried. If neither type is allowed, no flow starts, but the reminder time
                        // is still stored.
                        if (updateType == 0 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                            appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(0))
                        } else if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                            appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(1))
                        }
                        repository.sessionStore.cache.p(
                            "last_remind_in_app_update_time",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }
        appUpdateManager.registerListener(installStateListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!autoCheck) {
            updateApp(AppUpdateType.FLEXIBLE)
        }
    }

    /**
     * Called when a downloaded update is ready to install.
     */
    open fun onUpdateNeeded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        appUpdateManager.unregisterListener(installStateListener)
    }
}
