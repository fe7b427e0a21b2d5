package app.framework.common.ui.comment

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Comment list (J29): the detail's comment row opens the book's comments, and a like there counts. */
@RunWith(RobolectricTestRunner::class)
class CommentActivityTest : AppTest() {

    @Test
    fun theCommentListShowsTheBooksCommentsAndALikeCounts() {
        AppTestHost.logIn("ivo@detail.example")
        DetailSteps.online()
        RepositoryProvider.createCommentRepository().sendComments(101, 0, 1, "The lantern scenes glow", 0).blockingGet()
        val detail = DetailSteps.openBook()

        DetailSteps.row(detail) { it.id == R.id.detail_comment_add }.performClick()
        val comments = AppTestHost.next<CommentActivity>(detail)
        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow" in AppTestHost.texts(comments) })
        AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_item_like_num }!!.performClick()

        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow (1)" in AppTestHost.backend.comments(101) })
    }
}
