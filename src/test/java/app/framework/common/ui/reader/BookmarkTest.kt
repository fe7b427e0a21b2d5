package app.framework.common.ui.reader

import androidx.appcompat.widget.Toolbar
import app.model.Bookmark
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bookmarks (J34): the toolbar's bookmark item marks the page being read, and the mark shows in
 * the drawer's bookmark list with its chapter's title.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkTest : AppTest() {

    @Test
    fun theBookmarkItemPutsThePageInTheDrawersList() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        val page = activity.requireViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(AppTestHost.idleUntil { page.chapterItem?.index == 101002 })

        activity.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.reader_menu_more_bookmark, 0)

        assertTrue(AppTestHost.idleUntil {
            fragment.mBookmarkAdapter.data.any { (it as Bookmark).chapterId == 101002 && it.chapterTitle == "Oil and Ash" }
        })
    }
}
