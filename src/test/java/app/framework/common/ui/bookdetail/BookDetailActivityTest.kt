package app.framework.common.ui.bookdetail

import android.widget.TextView
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.CommunitySteps

/**
 * Book detail: the book's deep link opens the detail screen, which loads the seeded book from
 * the backend and shows its title; a like on a shown comment leaves the book's comment count as it was.
 */
class BookDetailActivityTest : AppTest() {

    @Test
    fun theDetailLinkOfASeededBookShowsItsTitle() {
        DetailSteps.openBook()
    }

    @Test
    fun aLikeOnAShownCommentKeepsTheCommentCount() {
        AppTestHost.logIn("liker@reader.example")
        DetailSteps.online()
        CommunitySteps.addComments(101, 52, "Worth the wait")
        val detail = DetailSteps.openBook()
        DetailSteps.row(detail) { it is TextView && it.text.toString() == "52 comments" }
        AppTestHost.tap(DetailSteps.row(detail) { it.id == R.id.comment_item_like_num })
        // The like lands: the comment shows its one like, and the count row still shows all 52.
        assertTrue(AppTestHost.idleUntil {
            AppTestHost.find(detail.window.decorView) { it.id == R.id.comment_item_like_num && (it as TextView).text == "1" } != null
        })
        assertTrue(AppTestHost.texts(detail).toString(), "52 comments" in AppTestHost.texts(detail))
    }
}
