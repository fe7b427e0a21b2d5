package app.framework.common.ui.dialog

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// NormalRulesDialog's case of app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener,
// moved here so that the dialog compiles without the other screens that class serves.
class DispatchingClickListener(
        @JvmField val target: Any,
        @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            1 -> (target as NormalRulesDialog).dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
