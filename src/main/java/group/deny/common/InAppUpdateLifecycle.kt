package group.deny.common

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.framework.common.injection.RepositoryProvider
import com.bumptech.glide.g_2
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.c_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.e_2
import com.google.android.play.core.appupdate.h_2
import com.google.android.play.core.install.model.AppUpdateType
import com.elritix.data.SystemDataRepository
import com.elritix.data.preference.FunctionConsumerAdapter
import tasks.CallbackExecutors
import updates.ComponentBuilder

open class InAppUpdateLifecycle(
    private val activity: Activity
) : LifecycleObserver {

    private val repository = RepositoryProvider.createSystemRepository() as SystemDataRepository

    val autoCheck: Boolean = true

    // the shared update component is built once and reused
    private val appUpdateManagerLazy = lazy {
        // Falls back to the activity itself when no application context is available.
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
    }

    val appUpdateManager: AppUpdateManager
        get() = appUpdateManagerLazy.value


    /**
     * The same listener instance is added in updateApp and removed in onDestroy, so removal
     * matches what was registered.
     */
    private val installStateListener = InstallStateListener(this)

    fun updateApp(updateType: Int) {
        val appUpdateInfo = appUpdateManager.b()
        appUpdateInfo.addListener(CallbackExecutors.DEFAULT, FunctionConsumerAdapter { info: a_2 ->
            when {
                // check update state when waiting for downloaded
                info.b == 11 -> {
                    onUpdateNeeded()
                }
                // check have update
                info.a == 2 -> {
                    val time = repository.localSource.preferences.i("last_remind_in_app_update_time")
                    val currentTimeMillis = System.currentTimeMillis()
                    // A stored time of 0 means no reminder was recorded yet. Because autoCheck is
                    // always true, this condition always passes whatever the stored time is.
                    if (time == 0L || !com.facebook.appevents.cloudbridge.b_2.r(time, currentTimeMillis) || autoCheck) {
                        // Type 0 is used only when it was requested and is accepted; otherwise
                        // type 1 is tried. If neither is accepted, no flow starts.
                        if (updateType == 0 && info.a(c_2.c(0)) != null) {
                            appUpdateManager.e(info, 0, activity)
                        } else if (info.a(c_2.c(1)) != null) {
                            appUpdateManager.e(info, 1, activity)
                        }
                        // The reminder time is written even when no update flow was started.
                        repository.localSource.preferences.p(
                            "last_remind_in_app_update_time",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        })
        appUpdateManager.c(installStateListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // autoCheck is always true, so creation never starts a check; updateApp has to be called
        // directly.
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
        appUpdateManager.d(installStateListener)
    }
}
