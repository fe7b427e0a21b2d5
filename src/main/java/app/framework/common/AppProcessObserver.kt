/*
 * Lifecycle observer whose start and stop handlers are empty, so registering it triggers no work.
 */
package app.framework.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppProcessObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForceground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgroud() {
    }
}
