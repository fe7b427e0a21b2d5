package app.framework.common.ui.library

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import worker.BackgroundWorkUtil

/** The steps the library tests share: the program's start up to its Library tab, and taps on list rows. */
object LibraryTab {

    /** The launcher as MainActivityTest starts it, the agreement accepted, then the Library tab tapped. */
    fun open(vararg work: String): Pair<ActivityController<MainActivity>, LibraryFragment> {
        freshWorkManager(*work)
        val controller = AppTestHost.startMain()
        val activity = controller.get()
        activity.findViewById<View>(R.id.main_bottom_nav_library)!!.performClick()
        var fragment: LibraryFragment? = null
        assertTrue(AppTestHost.idleUntil {
            fragment = activity.supportFragmentManager.findFragmentByTag("MainFragment")
                ?.childFragmentManager?.findFragmentByTag("bookshelf") as? LibraryFragment
            fragment?.view?.isShown == true
        })
        return controller to fragment!!
    }

    /** Log-in with an e-mail code through the app's own log-in code, as the log-in screen does it. */
    fun login(email: String) {
        val auth = RepositoryProvider.createAuthRepository()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        assertTrue(AppTestHost.idleUntil { RepositoryProvider.isLoggedIn() })
    }

    /**
     * WorkManager as a new process has it: its own instance over this test's application (the one
     * a previous test made is kept in a static), in the main process, which a device names after
     * the package (Robolectric leaves the name null, and WorkManager then runs no work here). Only
     * the named workers run; any other work the program enqueues fails at once, so that it can't
     * act on the screens under test.
     */
    fun freshWorkManager(vararg work: String) {
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.processName = context.packageName
        val only = object : WorkerFactory() {
            override fun createWorker(context: Context, className: String, params: WorkerParameters) =
                if (className.substringAfterLast('.') in work) null else Skipped(context, params)
        }
        val config = Configuration.Builder().setWorkerFactory(only).build()
        val manager = WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor))
        WorkManagerImpl.setDelegate(manager)
        BackgroundWorkUtil.workManager = manager
    }

    /**
     * Waits for the named work to succeed (and none of it to be left running), so that no work of this test still runs on when the next
     * test's application takes over the shared RepositoryProvider.
     */
    fun awaitWork(name: String) = assertTrue(name, AppTestHost.idleUntil(20_000) {
        BackgroundWorkUtil.workManager.getWorkInfosByTag("group.deny.app.data.worker.$name").get()
            .let { it.any { work -> work.state == WorkInfo.State.SUCCEEDED } && it.all { work -> work.state.isFinished } }
    })

    class Skipped(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.failure()
    }

    /** A finger's tap (or long press) on the row at [position] of [list], as the item touch listeners read it. */
    fun tap(list: RecyclerView, position: Int, long: Boolean = false) {
        AppTestHost.idleUntil(2_000) { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = (row.left + row.width / 2).toFloat()
        val y = (row.top + row.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) AppTestHost.idleUntil(1_000) { false }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        AppTestHost.idleUntil(300) { false }
    }
}
