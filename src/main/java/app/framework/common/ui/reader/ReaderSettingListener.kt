/*
 * Carries out the reader settings panel's actions on the reader fragment. These are seeking within
 * a chapter, moving between chapters, flipping day and night themes, opening the catalog drawer or
 * the comments dialog, and hiding the add-to-library button. Both chapter moves follow one path.
 * They return while a chapter is loading, and show a toast at either end of the book. When the
 * target's vip is 1 and currentUserId() returns 0, they hand off to onDialogConfirmed. Otherwise
 * they show loading, store the target id and request that chapter from the view model.
 */
package app.framework.common.ui.reader

import android.view.View
import androidx.core.view.GravityCompat
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import android.widget.Toast
import org.json.JSONObject
import com.ficcaopop.com.R
import group.deny.app.analytics.SensorsAnalytics

class ReaderSettingListener(private val readerFragment: ReaderFragment) : ReaderSettingView.OnSettingChangeListener {

    override fun onProgressChanged(progress: Int) {
        val pageView = readerFragment.mBinding.readerPageView

        // 当前章节显示标题
        val index = if (readerFragment.mBinding.readerPageView.currentChapter.let { it.showsTitle || it.index == 0 }) {
            progress + 1
        } else progress

        val chapterItem = pageView.chapterItem

        // With no chapter item there is no page to move to, so the seek is dropped.
        if (chapterItem == null) {
            return
        }

        chapterItem.pageIndex = index

        // The listener receives the page index, page count and chapter index of the item that was
        // just updated.
        pageView.progressListener.onProgressUpdated(
            pageView.chapterItem!!.pageIndex,
            pageView.chapterItem!!.pageCount, pageView.chapterItem!!.index
        )
        // The page view draws the chapter's current page on the next draw.
        pageView.invalidate()
    }

    /**
     * 上一章
     */
    override fun onPreviousChapter() {
        // Taps during a load are ignored, so repeated taps cannot start overlapping chapter
        // requests.
        if (readerFragment.isChapterLoading) return
        val prevChapter = readerFragment.viewModel.mCurrentChapter.prevChapter
        if (prevChapter == null) {
            Toast.makeText(readerFragment.requireContext(), readerFragment.getString(R.string.message_reach_starting), Toast.LENGTH_SHORT).show()
            return
        } else if (prevChapter.vip == 1) {
            // For a chapter whose vip is 1, a user id of 0 stops the move and calls the fragment's
            // dialog handler instead of loading.
            if (RepositoryProvider.currentUserId() == 0) {
                readerFragment.onDialogConfirmed()
                return
            }
        }

        // The target id is stored on the fragment first because the request reads it back from
        // currentChapterId.
        readerFragment.showLoading(true)
        readerFragment.currentChapterId = prevChapter.id
        readerFragment.viewModel.getCurrentChapter(readerFragment.currentChapterId, 0L, false)
    }

    /**
     * 下一章
     */
    override fun onNextChapter() {
        if (readerFragment.isChapterLoading) return
        val nextChapter = readerFragment.viewModel.mCurrentChapter.nextChapter
        if (nextChapter == null) {
            Toast.makeText(readerFragment.requireContext(), readerFragment.getString(R.string.message_reach_ending), Toast.LENGTH_SHORT).show()
            return
        } else if (nextChapter.vip == 1) {
            if (RepositoryProvider.currentUserId() == 0) {
                readerFragment.onDialogConfirmed()
                return
            }
        }
        // Follows the same path as onPreviousChapter, toward the following chapter.
        readerFragment.showLoading(true)
        readerFragment.currentChapterId = nextChapter.id
        readerFragment.viewModel.getCurrentChapter(readerFragment.currentChapterId, 0L, false)

    }

    /**
     * 日夜间配置
     */
    override fun onThemeChanged() {
        val config = readerFragment.textPainter.config
        // The profile records the mode being entered: "2" when leaving day mode and "1" when
        // leaving night mode.
        SensorsAnalytics.sensorsDataApi?.profileSet(JSONObject().put("mode", if (!config.isNightMode()) "2" else "1"))
        // The page's own config switches to the other mode (back to the day theme it left);
        // checking that theme's button below repaints the page and relabels this button.
        config.setNightMode(!config.isNightMode())
        // After the toggle, day mode restores the config's own themeName and night mode selects
        // "night_theme".
        if (!config.isNightMode()) {
            readerFragment.mBinding.readerSettingView.setTheme(
                config.themeName()
            )
        } else {
            readerFragment.mBinding.readerSettingView.setTheme("night_theme")
        }
    }

    override fun onCatalogClicked() {
        // When the catalog adapter has no items, publishLoading(false) is called before the drawer
        // opens.
        if (readerFragment.mAdapter.isEmpty) {
            readerFragment.viewModel.publishLoading(false)
        }
        readerFragment.mAdapter.notifyDataSetChanged()
        val chapterId = readerFragment.viewModel.mCurrentChapter.id
        // The adapter is refreshed, then given the current chapter id to mark, and the list jumps
        // to that chapter's position.
        val position = readerFragment.findChapterIndex(chapterId)
        readerFragment.mAdapter.currentChapterId = chapterId
        readerFragment.mAdapter.notifyDataSetChanged()
        readerFragment.mBinding.readerCatalog.setSelection(position)
        readerFragment.chapterListLoaded = true
        // This call opens the drawer even though DrawerStateListener leaves it locked closed,
        // because that lock only blocks user gestures.
        readerFragment.mBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onCommentsClicked() {
        // Opens the comments dialog for the current chapter's id and chapterCode. It then tracks a
        // chapter_comment event with the book and chapter ids as strings.
        CommentsListDialog.newInstance(
            2,
            readerFragment.bookId,
            readerFragment.viewModel.mCurrentChapter.id,
            readerFragment.viewModel.mCurrentChapter.chapterCode,
            0
        )
            .show(readerFragment.childFragmentManager, "CommentsListDialog")
        SensorsAnalytics.sensorsDataApi?.track(
            "chapter_comment",
            JSONObject().put("book_id", readerFragment.bookId.toString())
                .put("chapter_id", readerFragment.viewModel.mCurrentChapter.id.toString())
        )
    }

    override fun hideAddToLibrary() {
        readerFragment.mBinding.readerAddToLibrary.visibility = View.GONE
    }
}
