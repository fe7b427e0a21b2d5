package app.framework.common.ui.main

import android.content.Intent
import android.os.Looper
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.dialog.AppUpdateDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.splash.SplashFragment
import app.framework.common.view.actiondialog.ActionType5Dialog
import app.framework.common.view.actiondialog.DialogType6
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.StoreSteps

/**
 * The start: the launcher activity comes up through the real MatrixApplication, the
 * privacy agreement is accepted as a user would, and then the main screen shows its bottom tabs.
 * Then what the main screen does on its own: push links, the backend's pop-ups (in the
 * dialog form and the top panel's) and update prompts.
 */
class MainActivityTest : AppTest() {

    @Test
    fun theLauncherShowsTheMainScreenWithItsTabs() {
        val activity = AppTestHost.startMain().get()

        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(activity).containsAll(listOf("Library", "Discover", "Genres", "Me")) })
    }

    @Test
    fun aPushLinkOpensTheScreenItNames() {
        val controller = AppTestHost.startMain()
        val activity = controller.get()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("deeplink", "ficcaopop://app/novel/detail/101"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, activity.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        assertEquals("/novel/detail/101", opened.data!!.path)
    }

    @Test
    fun aLivePopUpOfTheBackendShowsOnTheMainScreen() {
        val controller = AppTestHost.startMain()
        // The store page's "enter" pop-up (ActionDialogDelegateFragment, through ActionDialogWorker).
        val popUp = { AppTestHost.dialog { "Welcome to the library" in AppTestHost.texts(it.window!!.decorView) } }
        assertTrue(AppTestHost.idleUntil { popUp() != null })
        // Its action follows the pop-up's link, and the pop-up closes.
        val shown = popUp()!!
        AppTestHost.tap(shown.window!!.decorView, "Open")
        AppTestHost.next<RewardsActivity>(AppTestHost.ownerOf(shown)!!)
        assertFalse(shown.isShowing)
        // It shows once (is_loop 1): with its show time stored, a return to the store page doesn't show it again.
        val times = (RepositoryProvider.createUserActionRepository() as UserActionDialogDataRepository).component.store.database.userActionDao()
        assertTrue(AppTestHost.idleUntil { times.findShowTimes(1).blockingFirst().showTime > 0 })
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popUp())
    }

    @Test
    fun aBookListPopUpShowsItsBooks() {
        // A pop-up in the book-list form (show_type 6) that the Me tab shows as it comes up.
        StoreSteps.addPopUp("Picked for you", "mine", "enter", 6, "")
        AppTestHost.freshWorkManager(listOf("ActionDialogWorker"))
        val controller = AppTestHost.startMain(R.id.main_bottom_nav_mine)
        val books = { AppTestHost.dialogOf<DialogType6>(controller.get())?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recommend_book_list) }
        assertTrue(AppTestHost.idleUntil { (books()?.childCount ?: 0) > 0 })
        // Once the splash is over, a turn of the screen closes it: the system rebuilds it without its books.
        assertTrue(AppTestHost.idleUntil { AppTestHost.fragments(controller.get()).none { it is SplashFragment } })
        controller.recreate()
        assertTrue(AppTestHost.idleUntil { AppTestHost.fragments(controller.get()).none { it is DialogType6 } })
    }

    @Test
    fun aTopPanelPopUpOpensItsLink() {
        // A pop-up in the top panel's form (show_type 5) that the Me tab shows as it comes up; the pop-ups are
        // loaded by work (ActionDialogWorker), run here for this test's program.
        StoreSteps.addPopUp("Your reading list", "mine", "enter", 5, "ficcaopop://app/novel/detail/101")
        AppTestHost.freshWorkManager(listOf("ActionDialogWorker"))
        AppTestHost.startMain(R.id.main_bottom_nav_mine)
        val popUp = { AppTestHost.dialog { it is ActionType5Dialog && "Your reading list" in AppTestHost.texts(it.window!!.decorView) } }
        assertTrue(AppTestHost.idleUntil { popUp() != null })
        // "Open" follows the pop-up's link, and the pop-up closes.
        val shown = popUp()!!
        AppTestHost.tap(shown.window!!.decorView, "Open")
        assertEquals("/novel/detail/101", AppTestHost.next<BookDetailActivity>(AppTestHost.ownerOf(shown)!!).intent.data!!.path)
        assertFalse(shown.isShowing)
    }

    @Test
    fun aNewerVersionOnTheBackendAsksForTheUpdate() {
        val activity = AppTestHost.startMain().get()
        val title = activity.getString(R.string.discover_new_version)
        assertTrue(AppTestHost.idleUntil { title in AppTestHost.dialogTexts(activity) })
        // "Later" closes the optional prompt.
        AppTestHost.tap(AppTestHost.dialogOf<AppUpdateDialog>(activity)!!, activity.getString(R.string.version_dia_negative))
        assertTrue(AppTestHost.idleUntil { title !in AppTestHost.dialogTexts(activity) })
    }
}
