package app.framework.common.ui.dialog

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// NoticeTipsDialog's case of the click handler shared by several screens
// (app.framework.common.ui.bookdetail.ClickListener), moved here so that the dialog compiles
// without the other screens; opt selects the action run on listener.
class ClickListener(val listener: Any, val opt: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(opt) {
            4 -> (listener as NoticeTipsDialog).dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
