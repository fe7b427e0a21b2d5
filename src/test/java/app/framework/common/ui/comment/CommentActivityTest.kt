package app.framework.common.ui.comment

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.bookdetail.StarView
import app.framework.common.ui.settings.CommonTwoDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Comment list: the detail's comment row opens the book's comments, a like there counts, the
 * order picked shows on the sort label, a comment written there shows in the list, and the writer deletes it.
 */
class CommentActivityTest : AppTest() {

    @Test
    fun theCommentListShowsTheBooksCommentsALikeCountsAndItsWriterDeletesIt() {
        AppTestHost.logIn("ivo@detail.example")
        DetailSteps.online()
        RepositoryProvider.createCommentRepository().sendComments(101, 0, 1, "The lantern scenes glow", 0).blockingGet()
        val detail = DetailSteps.openBook()

        val all = detail.getString(R.string.store_all_comments)
        AppTestHost.tap(DetailSteps.row(detail) { it is TextView && it.text.toString() == all })
        val comments = AppTestHost.next<CommentActivity>(detail)
        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow" in AppTestHost.texts(comments) })
        AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_item_like_num }!!.performClick()
        // As on a device, the main thread takes the tap's row update before the answer comes.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppTestHost.idleUntil { "The lantern scenes glow (1)" in AppTestHost.backend.comments(101) })
        // Once the answer is in, the row shows the like and its count (the tap had taken it back on screen).
        val rows = comments.requireViewById<RecyclerView>(R.id.comment_list_rv).adapter as CommentListAdapter
        assertTrue(AppTestHost.idleUntil { rows.data.first().voteNum == 1 && AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_item_like_num && (it as TextView).text.toString() == "1" } != null })

        // The sort label follows the order picked, and a comment written from the list shows in it.
        comments.requireViewById<View>(R.id.sort_right_ll).performClick()
        assertTrue(AppTestHost.idleUntil { "Latest" in AppTestHost.texts(comments) })
        AppTestHost.tap(comments.window.decorView, "Latest")
        assertEquals("Latest", comments.requireViewById<TextView>(R.id.right_select).text.toString())
        comments.requireViewById<View>(R.id.add_comment).performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommentDialogFragment>(comments) != null })
        val editor = AppTestHost.dialogOf<CommentDialogFragment>(comments)!!
        editor.requireViewById<EditText>(R.id.comment_edit_input).setText("The ending made me cry")
        val stars = AppTestHost.find(editor) { it is StarView }!!
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        editor.requireViewById<View>(R.id.comment_edit_submit).performClick()
        assertTrue(AppTestHost.idleUntil { "The ending made me cry" in AppTestHost.texts(comments) })

        // The newest comment, first in the latest order, is deleted by its writer.
        AppTestHost.find(comments.window.decorView) { it.id == R.id.comment_delete }!!.performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommonTwoDialog>(comments) != null })
        AppTestHost.tap(AppTestHost.dialogOf<CommonTwoDialog>(comments)!!.requireViewById<View>(R.id.dialog_right_btn))
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.comments(101) == listOf("The lantern scenes glow (1)") })
    }
}
