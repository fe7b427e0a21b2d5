package app.framework.common.ui.reader

import android.view.View
import app.framework.common.ui.download.ChapterDownloadActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Batch unlock: the locked page's bulk button opens the chapter screen from that chapter on,
 * whose unlock button buys the chapters it offers, paid from the wallet in one go.
 */
class BatchUnlockTest : AppTest() {

    @Test
    fun theBulkButtonLeadsToBuyingTheOfferedChapters() {
        val email = "bulk@reader.example"
        AppTestHost.logIn(email)
        val page = AppTestHost.readerPage(AppTestHost.open("ficcaopop://navigator/novel/read/101/101004")) { it.unlockItem != null }

        val bulk = page.unlockItem!!.unlockDrawable!!.bulkButtonRect
        AppTestHost.touch(page, bulk.centerX(), bulk.centerY())
        val chapters = AppTestHost.next<ChapterDownloadActivity>(page.context)
        // The wallet (30 bonus coins) and the offer (the next chapter, 15 coins) have loaded.
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(chapters).containsAll(listOf("30", "15")) })
        chapters.requireViewById<View>(R.id.chapter_download_unlock).performClick()

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.wallet(email)!!.contentEquals(intArrayOf(0, 15)) })
    }
}
