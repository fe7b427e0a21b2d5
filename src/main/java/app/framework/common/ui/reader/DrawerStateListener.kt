/*
 * Keeps the reader's drawer unlocked only while it is open. Once it closes, the drawer is locked
 * closed so a swipe cannot open it again. Each open and close is also reported to the analytics
 * auto-tracker.
 */
package app.framework.common.ui.reader

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DrawerStateListener(private val readerFragment: ReaderFragment) : DrawerLayout.SimpleDrawerListener() {
    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        // While the drawer is open it is unlocked, so the user can swipe it shut.
        readerFragment.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
    }

    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {
        readerFragment.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
    }
}
