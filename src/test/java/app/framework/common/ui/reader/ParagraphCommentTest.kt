package app.framework.common.ui.reader

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import app.reader.layout.Page
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Paragraph comments in the reader: a tap on a paragraph's comment count opens that
 * paragraph's comments from the backend, and a comment posted there is stored for the paragraph
 * and raises its count on the page. A paragraph held under a finger takes a comment too.
 */
class ParagraphCommentTest : AppTest() {

    @Test
    fun aTapOnAParagraphsCountShowsItsCommentsAndTakesANewOne() {
        AppTestHost.logIn("margins@reader.example")
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/102/102001")
        // The seeded chapter's first paragraph has two comments on the backend; its count is drawn
        // after its last line once the page is on screen (a title page may come first).
        val chapter = { it: BookPageView2 -> it.chapterItem?.takeIf { it.index == 102001 } }
        val page = AppTestHost.readerPage(activity) {
            val item = chapter(it)
            if (item != null && item.pages.getOrNull(item.pageIndex) !is Page.TextPage) AppTestHost.touch(it, it.width - 1f, it.height / 2f)
            item?.lineCommentCounts?.get(1) == 2 && item.bookmarkRects[0] != null
        }

        // The count's rect is in the text area's coordinates, which begin below the time row.
        val config = page.painter!!.config
        val rect = chapter(page)!!.bookmarkRects.getValue(0)
        AppTestHost.touch(page, rect.exactCenterX() + config.leftPadding(),
            rect.exactCenterY() + page.painter!!.paints.textHeight() + config.topPadding() * 2 + config.headerSpacing())

        val reader = activity.supportFragmentManager.findFragmentByTag("ReaderFragment")!!
        val dialog = { reader.childFragmentManager.findFragmentByTag("CommentsListDialog") as CommentsListDialog? }
        // The dialog's list holds the paragraph's comments, and no other paragraph's.
        val rows = { dialog()?.mAdapter?.data.orEmpty().map { it.commentContent } }
        assertTrue(AppTestHost.idleUntil { rows().size == 2 })
        assertTrue("I have had that exact notice on my door" in rows())
        assertTrue("Red ink for a rent notice is just cruel" in rows())
        assertFalse("Counting the coins twice is so Leo" in rows())
        assertTrue("the dialog shows none of its comments", AppTestHost.idleUntil {
            AppTestHost.texts(dialog()!!.requireView()).any { it in rows() }
        })

        val view = dialog()!!.requireView()
        view.requireViewById<EditText>(R.id.et_comment).setText("Forty-eight hours is generous")
        AppTestHost.idleUntil { view.requireViewById<View>(R.id.btn_submit).isEnabled }
        view.requireViewById<View>(R.id.btn_submit).performClick()

        // The backend's list for that paragraph: book 102, type 5 (paragraph), chapter 102001, paragraph 1.
        val comments = RepositoryProvider.createCommentRepository()
        assertTrue(AppTestHost.idleUntil {
            comments.getNewComments(102, 5, 0, 102001, 1, 1).blockingGet().data
                .any { it.commentContent == "Forty-eight hours is generous" }
        })
        assertTrue(AppTestHost.idleUntil { chapter(page)?.lineCommentCounts?.get(1) == 3 })

        // A finger held on the second paragraph offers a comment on it: the editor quotes it,
        // and the comment is stored for that paragraph and raises its count.
        view.requireViewById<View>(R.id.close).performClick()
        val line = chapter(page)!!.let { (it.pages[it.pageIndex] as Page.TextPage).lines.first { l -> l.indexOfParagraph == 1 } }
        val y = line.height + chapter(page)!!.lineHeight / 2 + page.painter!!.paints.textHeight() + config.topPadding() * 2 + config.headerSpacing()
        // A finger that moves on is a drag, not a hold: however long it stays down, no paragraph is picked.
        val drag = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(drag, drag, MotionEvent.ACTION_DOWN, page.width / 2f, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(drag, drag, MotionEvent.ACTION_MOVE, page.width / 2f, y + page.height / 4f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.dispatchTouchEvent(MotionEvent.obtain(drag, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, page.width / 2f, y, 0))
        assertFalse("Comment on this paragraph" in AppTestHost.texts(activity))
        val down = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, page.width / 2f, y, 0))
        assertTrue(AppTestHost.idleUntil { "Comment on this paragraph" in AppTestHost.texts(activity) })
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, page.width / 2f, y, 0))
        AppTestHost.tap(activity.window.decorView, "Comment on this paragraph")
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommentDialogFragment>(activity) != null })
        val editor = AppTestHost.dialogOf<CommentDialogFragment>(activity)!!
        assertTrue(AppTestHost.texts(editor).any { it.startsWith("Forty-eight hours, it said.") })
        editor.requireViewById<EditText>(R.id.comment_edit_input).setText("Two different numbers, both too small")
        editor.requireViewById<View>(R.id.comment_edit_submit).performClick()
        assertTrue(AppTestHost.idleUntil {
            comments.getNewComments(102, 5, 0, 102001, 2, 1).blockingGet().data
                .any { it.commentContent == "Two different numbers, both too small" }
        })
        assertTrue(AppTestHost.idleUntil { chapter(page)?.lineCommentCounts?.get(2) == 2 })
    }
}
