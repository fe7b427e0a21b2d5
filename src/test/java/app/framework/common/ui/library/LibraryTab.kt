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

    /** Once the shelf's pushes are done, a new start of the program, whose pull (BookshelfPullWorker) brings the cloud shelf down. */
    fun startAgain() {
        AppTestHost.awaitWork("BookshelfPushWorker")
        open("BookshelfPullWorker")
        AppTestHost.awaitWork("BookshelfPullWorker")
    }

    /**
     * A finger's tap (or long press) on the row at [position] of [list], as the item touch listeners read it;
     * with [to], held and dragged onto that row before it is lifted.
     */
    fun tap(list: RecyclerView, position: Int, long: Boolean = false, to: Int? = null) {
        check(AppTestHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }) { "no row $position" }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = (row.left + row.width / 2).toFloat()
        val y = (row.top + row.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The main looper's clock, which the gesture detectors read, not the wall clock: held past
        // the long-press timeout however slowly the machine runs.
        val main = shadowOf(Looper.getMainLooper())
        if (long || to != null) main.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val target = to?.let { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Lifted a quarter of the way past the target's centre, so that the dragged row reaches over it.
        val (ux, uy) = target?.let { x + (it.left + it.width / 2 - x) * 1.25f to y + (it.top + it.height / 2 - y) * 1.25f } ?: (x to y)
        if (target != null) for (step in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (ux - x) * step / 10, y + (uy - y) * step / 10, 0))
            main.idleFor(Duration.ofMillis(20))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, ux, uy, 0))
        main.idleFor(Duration.ofMillis(300))
    }
}
