/*
 * Supplies a new EpoxyVisibilityTracker on every call, so each caller gets its own instance.
 */
package app.framework.common.ui.library

import com.airbnb.epoxy.EpoxyVisibilityTracker

internal data object EpoxyVisibilityTrackerProvider : Function0<EpoxyVisibilityTracker> {
    override fun invoke(): EpoxyVisibilityTracker {
        return EpoxyVisibilityTracker()
    }
}
