package app.framework.common.ui.comment

import android.view.View
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.settings.CommonTwoDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/** Comment list (J29): the detail's comment row opens the book's comments, a like there counts, and the writer deletes it. */
class CommentActivityTest : AppTest() {

    @Test
    fun theCommentListShowsTheBooksCommentsALikeCountsAndItsWriterDeletesIt() {
        AppTestHost.logIn("ivo@detail.example")
        DetailSteps.online()
        RepositoryProvider.createCommentRepository().sendComments(101, 0, 1, "The lantern scenes glow", 0).blockingGet()
        val detail = DetailSteps.openBook()

        DetailSteps.row(detail) { it.id == R.id.detail_comment_add }.performClick()
        val comments = AppTestHost.next<CommentActivity>(detail)
        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow" in AppTestHost.texts(comments) })
        AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_item_like_num }!!.performClick()

        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow (1)" in AppTestHost.backend.comments(101) })

        AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_delete }!!.performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommonTwoDialog>(comments) != null })
        AppTestHost.tap(AppTestHost.dialogOf<CommonTwoDialog>(comments)!!.requireViewById<View>(R.id.dialog_right_btn))
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.comments(101).isEmpty() })
    }
}
