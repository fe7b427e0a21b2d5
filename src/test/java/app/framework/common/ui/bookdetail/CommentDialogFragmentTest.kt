package app.framework.common.ui.bookdetail

import android.view.KeyEvent
import android.widget.EditText
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Writing a comment and rating the book (J30, J23): the detail's comment prompt opens the editor;
 * stars and text sent from it reach the book as the reader's score and comment.
 */
@RunWith(RobolectricTestRunner::class)
class CommentDialogFragmentTest : AppTest() {

    @Test
    fun aCommentWithStarsWrittenOnTheDetailReachesTheBook() {
        AppTestHost.logIn("uma@detail.example")
        val detail = DetailSteps.openBook()

        (DetailSteps.row(detail) { it.id == R.id.hint }.parent as android.view.View).performClick()
        lateinit var editor: CommentDialogFragment
        assertTrue(AppTestHost.idleUntil {
            detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommentDialogFragment>().firstOrNull()?.also { editor = it }?.dialog?.isShowing == true
        })
        val view = editor.dialog!!.window!!.decorView
        view.requireViewById<EditText>(R.id.comment_edit_input).setText("A slow start, then it burns bright")
        val stars = AppTestHost.find(view) { it is StarView }!!
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        view.requireViewById<android.view.View>(R.id.comment_edit_submit).performClick()

        assertTrue(AppTestHost.idleUntil { "A slow start, then it burns bright (0)" in AppTestHost.backend.comments(101) })
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.score(101, "uma@detail.example") == 4 })
    }
}
