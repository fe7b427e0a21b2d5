/*
 * Opens book 101's detail as a logged-in reader, writes a comment with a star rating in the
 * editor, and checks both the stored comment and the reader's score on the backend.
 */
package app.framework.common.ui.bookdetail

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Writing a comment and rating the book: the detail's comment prompt opens the editor;
 * stars and text sent from it reach the book as the reader's score and comment.
 */
class CommentDialogFragmentTest : AppTest() {

    @Test
    fun aCommentWithStarsWrittenOnTheDetailReachesTheBook() {
        AppTestHost.logIn("uma@detail.example")
        val detail = DetailSteps.openBook()

        val write = detail.getString(R.string.reader_setting_send_comments)
        AppTestHost.tap(DetailSteps.row(detail) { it is TextView && it.text.toString() == write })
        // The editor opens asynchronously, so the test waits for it before reading any of its
        // views.
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommentDialogFragment>(detail) != null })
        val view = AppTestHost.dialogOf<CommentDialogFragment>(detail)!!
        view.requireViewById<EditText>(R.id.comment_edit_input).setText("A slow start, then it burns bright")
        val stars = AppTestHost.find(view) { it is StarView }!!
        // Four right-key presses on the star view set a rating of four, which the score check
        // below expects; another count changes that number.
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        view.requireViewById<android.view.View>(R.id.comment_edit_submit).performClick()

        // The "(0)" suffix is the comment's like count as the backend lists it, none yet.
        assertTrue(AppTestHost.idleUntil { "A slow start, then it burns bright (0)" in AppTestHost.backend.comments(101) })
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.score(101, "uma@detail.example") == 4 })
    }
}
