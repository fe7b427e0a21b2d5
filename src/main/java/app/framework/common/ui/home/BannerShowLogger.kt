/*
 * Logs one event_banner_show analytics event per entry in an operation list, with position fixed
 * at 21 and the entry's id as text; an empty list logs nothing.
 */
package app.framework.common.ui.home

import androidx.core.os.bundleOf
import app.model.ActOperationList
import group.deny.app.analytics.AnalyticsRegistry

internal object BannerShowLogger : (ActOperationList) -> Unit {
    override fun invoke(operationList: ActOperationList) {
        operationList.list.forEach {
            val eventIdString = it.id.toString()
            AnalyticsRegistry.mFbLogger.logEvent(
                "event_banner_show", bundleOf(
                    "position" to "21",
                    "event_id" to eventIdString
                )
            )
        }
    }
}
