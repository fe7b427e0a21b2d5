/*
 * Passes brightness seek bar drags on to the setting callback and ignores programmatic changes. On
 * release it reports the bar to the analytics helper.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SettingSeekListener(private val settingView: ReaderSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            settingView.apply {
                // The value is read from brightnessSeek.progress, not from the progress argument,
                // so it reflects that bar whichever bar fired the event.
                settingCallback?.onBrightnessChanged(false, brightnessSeek.progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekbar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekbar)
    }
}
