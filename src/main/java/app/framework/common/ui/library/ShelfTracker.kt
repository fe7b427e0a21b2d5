package app.framework.common.ui.library

import group.deny.app.analytics.AnalyticsRegistry

/**
 * The shelf screen's own events: the shelf shown, and manage mode left. Logged through the
 * Facebook logger like the screen's other "lib_" events.
 */
object ShelfTracker {
    fun onShelfShown() {
        AnalyticsRegistry.mFbLogger.logEvent("lib_show", null)
    }

    fun onManageExit() {
        AnalyticsRegistry.mFbLogger.logEvent("lib_edit_exit", null)
    }
}
