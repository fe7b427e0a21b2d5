/*
 * Reacts to the reader page view's events: text selection, page and chapter turns, taps on
 * paragraph comments, and reaching either end of the book. Page turns keep the progress seek bar
 * and currentPage in step. Chapter turns may show a full-screen ad, set the view model's current
 * chapter from its cache, preload neighbouring chapters, refresh the chapter adapter and show or
 * fetch paragraph comment counts. When a reading task is active, both kinds of turn update it.
 */
package app.framework.common.ui.reader

import android.content.Intent
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import android.widget.Toast
import com.ficcaopop.com.R
import group.deny.ad.interstitial.InterstitialActivity
import group.deny.app.reader.BookPageView2
import android.os.Vibrator
import util.DensityUtils

class ReaderPageListener(private val fragment: ReaderFragment) : BookPageView2.PageListener {

    override fun onTextSelected(text: String, x: Float, y: Float, position: Int) {
        // The selected text is kept on the fragment, and a 30 ms vibration confirms the selection.
        fragment.selectedText = text
        (fragment.requireContext().getSystemService(android.content.Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(30L)
        // Show the popup above the touch point when there is room for it, else below
        if (y > DensityUtils.dpToPx(150f)) {
            // Above means 72 dp over the touch point. For example, at density 2 a y of 400 px
            // passes the 300 px test and the popup goes to 256 px.
            fragment.showSelectionPopup(
                true,
                x,
                y - DensityUtils.dpToPx(72f),
                position,
                text
            )
        } else {
            // Below means 36 dp under the touch point. For example, at density 2 a y of 200 px
            // fails the test and the popup goes to 272 px.
            fragment.showSelectionPopup(
                false,
                x,
                y + DensityUtils.dpToPx(36f),
                position,
                text
            )
        }
    }

    override fun onPageChanged(pageIndex: Int, pageCount: Int, chapterId: Int) {
        // Set on the first page change and left true afterwards.
        if (!fragment.pageRendered) {
            fragment.pageRendered = true
        }
        // On the first page change the chapter is reported at most once, and only when the page is
        // neither the first nor the last. progressReported is set in both cases.
        if (!fragment.progressReported) {
            if (pageIndex != 0 && pageIndex != pageCount - 1) {
                fragment.updateReadingChapter(chapterId)
            }
            fragment.progressReported = true
        }
        var chapterCurrent =
            pageIndex
        // Without a title page the seek bar runs from 0 to pageCount − 1, one step per page.
        var chapterCount = pageCount
        chapterCount--
        // A chapter with a title page has one page that is not counted in the progress bar
        val hasTitlePage = fragment.mBinding.readerPageView.currentChapter.let { it.showsTitle || it.index == 0 }
        // The first chapter (index 0) is treated as having a title page too. For example, a
        // 10-page chapter with a title page gives a maximum of 8, and page index 3 shows as
        // progress 2.
        if (hasTitlePage) {
            chapterCurrent = pageIndex - 1
            chapterCount--
        }

        val makeup = fragment.mBinding.readerSettingView
        makeup.progressSeek.max = chapterCount
        makeup.progressSeek.progress = chapterCurrent

        fragment.currentPage = pageIndex

        if (fragment.readingTaskActive) {
            fragment.updateReadingTask()
        }
    }

    override fun onChapterChanged(chapterId: Int, forward: Boolean) {
        // Only forward turns count, and only when consumeAdByPage2 returns an ad for the
        // full-screen native slot.
        if (forward && fragment.adManager.consumeAdByPage2("reader_fullscreen_native", false) != null) {
            fragment.chapterChangeCount += 1
            // In mode "4" the interstitial opens on every interstitialInterval-th counted turn,
            // for example every third turn with an interval of 3. In any other mode the divisor is
            // 1, so every counted turn opens it.
            if (fragment.chapterChangeCount % (if (fragment.interstitialMode == "4") fragment.interstitialInterval else 1) == 0) {
                val context = fragment.requireContext()
                val intent = Intent(context, InterstitialActivity::class.java)
                intent.putExtra("ad_page_key", "reader_fullscreen_native")
                context.startActivity(intent)
            }
        }

        val model = fragment.viewModel
        // chapterCache is keyed by the chapter id as a string.
        val cached = model.chapterCache[chapterId.toString()]
        // On a cache miss the chapter turned to is the locked one its preload remembered.
        if (cached != null) {
            // A cache hit becomes both the current chapter and the loaded chapter.
            model.mCurrentChapter = cached.chapter
            model.loadedChapter = model.mCurrentChapter
        }
        // pendingChapter is used only on a cache miss and only when its id matches. Otherwise
        // mCurrentChapter keeps its previous value.
        model.pendingChapter?.takeIf { cached == null && it.id == chapterId }?.let { model.mCurrentChapter = it }
        // loadedChapterIds and chapterId follow whichever chapter ended up current. If neither
        // lookup matched, that can differ from the chapterId passed in.
        model.loadedChapterIds.add(model.mCurrentChapter.id)
        model.chapterId = model.mCurrentChapter.id

        val currentChapter = fragment.viewModel.mCurrentChapter

        fragment.updateReadingChapter(currentChapter.id)
        // The chapters around the new one are loaded for the next turns.
        fragment.preloadNeighbours()

        val adapter = fragment.mAdapter

        adapter.currentChapterId = currentChapter.id
        // notifyDataSetChanged rebinds every row against the new currentChapterId.
        adapter.notifyDataSetChanged()

        // Comment counts already cached are shown at once. On a miss, loadParagraphComments is
        // asked for them.
        fragment.viewModel.paragraphCommentCache.get(currentChapter.id)?.let {
            fragment.showCommentCounts(Pair(currentChapter.id, it))
        } ?: let { fragment.viewModel.loadParagraphComments(currentChapter.id) }

        if (fragment.readingTaskActive) {
            // readChapterCount grows on chapter turns in either direction, but only while the task
            // is active.
            fragment.readChapterCount += 1
            fragment.updateReadingTask()
        }
    }

    override fun onSelectionCleared() {
        fragment.selectedText = ""
    }

    override fun onClickParagraphComment(chapterId: Int, paragraphId: Int) {
        // The chapter code comes from the view model's current chapter, while the chapter id is
        // the one that was tapped.
        val dialog = CommentsListDialog.newInstance(5, fragment.bookId, chapterId, fragment.viewModel.mCurrentChapter.chapterCode, paragraphId).apply {
            changeListener = ChapterIndexListener(fragment)
            deleteListener = ReaderCommentCountListener(fragment)
        }
        dialog.show(fragment.childFragmentManager, "CommentsListDialog")
    }

    override fun onReachStart() {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.message_reach_starting), Toast.LENGTH_SHORT).show()
    }

    override fun onReachEnd() {
        // The page asks for a following chapter that isn't there yet: it is loaded, as the menu's Next loads it.
        fragment.viewModel.mCurrentChapter.nextChapter?.let { return fragment.viewModel.getCurrentChapter(it.id, 0L, false) }
        // When there is no next chapter, a toast is shown and reachEndSubject emits once.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.message_reach_ending), Toast.LENGTH_SHORT).show()
        fragment.reachEndSubject.onNext(Unit)
    }
}
