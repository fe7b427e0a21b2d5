package app.framework.common.ui.library

import android.os.Looper
import android.os.SystemClock
import android.view.ViewConfiguration
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import host.AppTestHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The steps the library tests share: the program's start up to its Library tab, and taps on list rows. */
object LibraryTab {

    /** The program started to its Library tab, with only the named [work] running (see AppTestHost.freshWorkManager). */
    fun open(vararg work: String): Pair<ActivityController<MainActivity>, LibraryFragment> {
        AppTestHost.freshWorkManager(work.toList())
        val controller = AppTestHost.startMain(R.id.main_bottom_nav_library)
        return controller to AppTestHost.fragments(controller.get()).filterIsInstance<LibraryFragment>().first()
    }

    /** A finger's tap (or long press) on the row at [position] of [list], as the item touch listeners read it. */
    fun tap(list: RecyclerView, position: Int, long: Boolean = false) {
        check(AppTestHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }) { "no row $position" }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = (row.left + row.width / 2).toFloat()
        val y = (row.top + row.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The main looper's clock, which the gesture detectors read, not the wall clock: held past
        // the long-press timeout however slowly the machine runs.
        val main = shadowOf(Looper.getMainLooper())
        if (long) main.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        main.idleFor(Duration.ofMillis(300))
    }
}
