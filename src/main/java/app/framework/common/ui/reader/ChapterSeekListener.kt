/*
 * Shows the seek bar position as a 1-based "current/total" label and passes only user drags on to
 * the setting-change listener. Releasing the thumb reports the bar to the analytics helper.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ChapterSeekListener(private val settingView: ReaderSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress and max start at 0, so progress 0 with max 9 shows "1/10". The label also
        // updates on programmatic changes.
        settingView.progressText.text = "${progress + 1}/${settingView.progressSeek.max + 1}"
        if (fromUser) {
            settingView.onSettingChangeListener?.onProgressChanged(progress)
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekbar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekbar)
    }
}
