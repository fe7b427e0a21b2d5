package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R
import stubs.backend.StoreSteps

/** Books by tag: the tag's link lists the books with that tag, and only those; its status filter narrows them (All widens them again), and a book's tag opens that tag's list. */
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        val activity = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Second%20Chance", listOf("Letters to the Lighthouse", "Rent Is Due on Mars Street"), "The Lantern Keeper")
        // Filtered by Status "Completed": only the completed book stays.
        status(activity, "Completed")
        assertTrue(AppTestHost.idleUntil { texts(activity).let { "Letters to the Lighthouse" !in it && "Rent Is Due on Mars Street" in it } })
        // The panel left by a finger's tap below it, on the book's row, closes and opens no book; it keeps the applied status: a sort applied next adds to it.
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = AppTestHost.find(activity.window.decorView) { it is FilterLayout }!!.requireViewById<View>(R.id.filter_group)
        val row = activity.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        assertTrue(AppTestHost.idleUntil { panel.height > 0 })
        val bottom = IntArray(2).also(panel::getLocationOnScreen)[1] + panel.height
        val (x, y) = IntArray(2).also(row::getLocationOnScreen).let { it[0] + 4f to (bottom + it[1] + row.height) / 2f }
        check(y > bottom + 4) { "the row is under the panel" }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { activity.dispatchTouchEvent(MotionEvent.obtain(down, down, it, x, y, 0)) }
        assertTrue(AppTestHost.idleUntil { !panel.isShown || shadowOf(activity).peekNextStartedActivity() != null })
        assertTrue(!panel.isShown && shadowOf(activity).nextStartedActivity == null)
        status(activity, "Top rated")
        assertTrue(AppTestHost.idleUntil { texts(activity.requireViewById<View>(R.id.filter_group)).containsAll(listOf("Completed", "Top rated")) && "Letters to the Lighthouse" !in texts(activity) })
        // A filter that matches nothing ("Adventure" has only an ongoing book) empties the list.
        val adventure = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Adventure", listOf("The Lantern Keeper"), "Rent Is Due on Mars Street")
        // A tap on the book's other tag opens that tag's list.
        AppTestHost.tap(adventure.window.decorView, "Magic")
        assertTrue(AppTestHost.next<TagBookListActivity>(adventure).let { magic -> AppTestHost.idleUntil { "The Lantern Keeper" in texts(magic) } })
        status(adventure, "Completed")
        assertTrue(AppTestHost.idleUntil { texts(adventure).let { "Nothing here yet" in it && "The Lantern Keeper" !in it } })
        // All applied next drops the status: the book is listed again and its chip is gone.
        status(adventure, "All")
        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in texts(adventure) && "Completed" !in texts(adventure.requireViewById<View>(R.id.filter_group)) })
    }

    /** The filter's answer may be in before the screen's view is made and listens (a slow device): the panel still offers its choices. */
    @Test
    fun anEarlyFilterAnswerIsKept() {
        val screen = Robolectric.buildActivity(TagBookListActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ficcaopop://navigator/tagbooks?keyword=Adventure"))).create()
        screen.get().supportFragmentManager.executePendingTransactions()
        val answers = AppTestHost.fragments(screen.get()).filterIsInstance<TagBookListFragment>().single().viewModel.filterSubject.test()
        assertTrue(AppTestHost.idleUntil { answers.valueCount() == 1 })
        val activity = screen.start().resume().visible().get()
        status(activity, "Completed")
        assertTrue(AppTestHost.idleUntil { "Nothing here yet" in texts(activity) })
    }

    private fun status(activity: TagBookListActivity, status: String) {
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { status in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, status)
        AppTestHost.tap(panel()!!, "Apply")
    }

    /** The page past the end ends the list: its only tagged book shows once, and no page is asked again. */
    @Test
    fun aListShowsEachBookOnceAndEnds() {
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Detective&section_id=2")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)

        assertTrue(AppTestHost.idleUntil { "No more" in texts(activity) })
        // A user scrolling to the end of the list once more.
        list.scrollBy(0, 10)
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        AppTestHost.idleUntil { "No more" in texts(activity) }
        assertEquals(1, texts(activity).count { it == "The Quiet Room at Ashcombe" })
    }

    /** A list that reached its end pages on again for a new filter's result of more than a page (25 tagged books, 21 of them ongoing), shows a cleared filter's result from its top, and leaves the cleared filter out of the next Apply. */
    @Test
    fun aNewFilterPagesOnAfterTheEnd() {
        StoreSteps.addBooks("Cultivation Story", 25, genre = 1, tag = 16, completed = 4)
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Cultivation")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // A user scrolling to the end until the list has all its books (and the end row).
        val toTheEnd = { rows: Int -> AppTestHost.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == rows && "No more" in texts(activity) } }

        assertTrue(toTheEnd(25 + 1))
        status(activity, "Ongoing")
        assertTrue(toTheEnd(21 + 1))
        // Filtered by "Completed" (4 books) to its end, then that chip cleared: the whole list shows from its first book.
        status(activity, "Completed")
        assertTrue(toTheEnd(4 + 1))
        AppTestHost.tap(activity.requireViewById(R.id.item_clear))
        assertTrue(AppTestHost.idleUntil { "Cultivation Story 1" in texts(activity) })
        // A sort picked next (the panel marks All): the chips and the list carry only the sort, not the cleared status.
        status(activity, "Top rated")
        assertTrue(AppTestHost.idleUntil { texts(activity.requireViewById<View>(R.id.filter_group)).let { "Top rated" in it && "Completed" !in it } })
        assertTrue(toTheEnd(25 + 1))
    }
}
