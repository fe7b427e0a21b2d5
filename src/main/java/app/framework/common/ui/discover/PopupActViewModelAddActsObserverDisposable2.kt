package app.framework.common.ui.discover

import app.model.PopupAct
import java.util.concurrent.TimeUnit

internal object PopupActViewModelAddActsObserverDisposable2 : (PopupAct) -> Boolean {
    /**
     * startTime and endTime are in seconds and both bounds are strict. displayTime is scaled to
     * milliseconds, so an act shown 7,199 s ago fails the two-hour gap.
     */
    override fun invoke(it: PopupAct): Boolean {
        // Running now and not shown during the last two hours
        return it.startTime < System.currentTimeMillis() / 1000
                && System.currentTimeMillis() / 1000 < it.endTime
                && System.currentTimeMillis() - it.displayTime * 1000L >= TimeUnit.HOURS.toMillis(2)
        }
}
