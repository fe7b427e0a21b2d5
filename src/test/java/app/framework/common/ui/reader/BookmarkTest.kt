package app.framework.common.ui.reader

import androidx.appcompat.widget.Toolbar
import app.model.Bookmark
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Bookmarks (J34): the toolbar's bookmark item marks the page being read, and the mark shows in
 * the drawer's bookmark list with its chapter's title.
 */
class BookmarkTest : AppTest() {

    @Test
    fun theBookmarkItemPutsThePageInTheDrawersList() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        AppTestHost.readerPage(activity) { it.chapterItem?.index == 101002 }

        activity.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.reader_menu_more_bookmark, 0)

        assertTrue(AppTestHost.idleUntil {
            fragment.mBookmarkAdapter.data.any { (it as Bookmark).chapterId == 101002 && it.chapterTitle == "Oil and Ash" }
        })
    }
}
