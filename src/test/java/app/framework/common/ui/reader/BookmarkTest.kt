package app.framework.common.ui.reader

import androidx.appcompat.widget.Toolbar
import app.model.Bookmark
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Bookmarks: the toolbar's bookmark item marks the page being read, and the mark shows in
 * the drawer's bookmark list with its chapter's title, on the page and on the item; pressed again,
 * the item takes the mark off.
 */
class BookmarkTest : AppTest() {

    @Test
    fun theBookmarkItemPutsThePageInTheDrawersList() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        AppTestHost.readerPage(activity) { it.chapterItem?.index == 101002 }

        val menu = activity.requireViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.reader_menu_more_bookmark, 0)

        assertTrue(AppTestHost.idleUntil {
            fragment.mBookmarkAdapter.data.any { (it as Bookmark).chapterId == 101002 && it.chapterTitle == "Oil and Ash" }
        })
        // The page shows its mark and the item is checked; pressed again, it takes the mark off.
        assertTrue(AppTestHost.idleUntil { menu.findItem(R.id.reader_menu_more_bookmark).isChecked })
        AppTestHost.readerPage(activity) { it.chapterItem!!.bookmarkedLines.isNotEmpty() }
        menu.performIdentifierAction(R.id.reader_menu_more_bookmark, 0)
        assertTrue(AppTestHost.idleUntil {
            !menu.findItem(R.id.reader_menu_more_bookmark).isChecked && fragment.viewModel.bookmarkRepository.getChapterBookmarks(101002, 101, 0).isEmpty()
        })
    }
}
