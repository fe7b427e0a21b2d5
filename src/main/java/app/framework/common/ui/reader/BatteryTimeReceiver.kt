/*
 * Passes system broadcasts on to the reader fragment's page view. A battery-changed intent pushes
 * its level, and a time tick asks the page view to refresh its time. Any other action is ignored.
 */
package app.framework.common.ui.reader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class BatteryTimeReceiver(
    private val readerFragment: ReaderFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The analytics helper sees every broadcast before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
            // A missing "level" extra reads as 0.
            val level = intent.getIntExtra("level", 0)
            readerFragment.mBinding.readerPageView.setBattery(level)
        } else if (Intent.ACTION_TIME_TICK == intent.action) {
            readerFragment.mBinding.readerPageView.refreshTime(false, false, false)
        }
    }
}
