/*
 * Builds a new EpoxyVisibilityTracker on every call, never a shared one.
 */
package app.framework.common.ui.bookdetail

import com.airbnb.epoxy.EpoxyVisibilityTracker

object EpoxyVisibilityTrackerFactory : Function0<EpoxyVisibilityTracker> {

    override fun invoke(): EpoxyVisibilityTracker {
        return EpoxyVisibilityTracker()
    }
}
