package app.framework.common.ui.reader

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ReaderBinding
import com.bumptech.glide.g_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ChapterItem
import io.reactivex.internal.operators.completable.d_2
import app.reader.layout.Page
import app.model.Bookmark

class ReaderMenuListener(private val fragment: ReaderFragment) : Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 书签点击监听
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position must match an adapter item, or the non-null assertion throws.
        val bookmark = fragment.mBookmarkAdapter.getItem(position)!! as Bookmark
        //侧滑栏收起
        (fragment.mBinding!! as ReaderBinding).drawerLayout.b()
        //点击事件处理
        fragment.pendingChapterId = bookmark.chapterId
        // pendingChapterId is set before the load so the reader lands on the bookmarked chapter
        // and position.
        fragment.viewModel.loadCurrentChapter(bookmark.chapterId, bookmark.chapterPosition, false)
    }

    /**
     * 阅读页菜单选项
     */
    override fun onMenuItemClick(item: MenuItem) : Boolean{
        when(item.itemId){
            R.id.more -> {
                // The more dialog opens only when a real chapter is shown, not a placeholder page.
                if ((fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter != null && !(fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.isPlaceholderPage) {
                    val xx = ReaderMoreDialog().apply {
                        arguments = g_2.i(
                            Pair("autoUnlock", fragment.autoUnlock),
                            Pair("showParagraphComments", fragment.showParagraphComments),
                            Pair("themeId", fragment.settingsViewModel.settings.getThemeId()),
                            Pair("isNightMode", fragment.settingsViewModel.settings.isNightMode())
                        )
                        onReportClick = EnsureToolbarReportClick(this, fragment)
                        onDetailClick = EnsureToolbarDetailClick(this, fragment)
                        onAutoUnlockChanged = EnsureToolbarAutoUnlockChanged(fragment)
                        onShowCommentsChanged = EnsureToolbarShowCommentsChanged(fragment)
                    }
                    // The dialog is tagged "IssueReportDialog" though it is a ReaderMoreDialog, so
                    // lookups by tag must use that name.
                    xx.C(fragment.parentFragmentManager, "IssueReportDialog")
                    (fragment.mBinding!! as ReaderBinding).readerSettingView.setMoreLayout(false)
                }
            }
            //添加或删除书签
            R.id.reader_menu_more_bookmark -> {
                // Bookmarking needs a previous chapter or page, so the first page of the first
                // chapter never gets one.
                if (fragment.viewModel.getCurrentChapter().prevChapter != null
                    || (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.hasPrevPage()
                ) {
                    // Recommendation pages can't take bookmarks.
                    if (!(fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.isRecommendPage) {
                        if ((fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.bookmarkedLines.isNotEmpty()) {
                            //当前页已有书签，删除
                            val viewModel = fragment.viewModel
                            val chapterId = fragment.viewModel.getCurrentChapter().chapterId
                            val positions = (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.bookmarkedLines
                            // Deletes every bookmarked line on the current page together.
                            val disposable = d_2(DeleteBookmarksAction(positions, viewModel, chapterId)).l(id.a_2.c).j()
                            viewModel.disposables.b(disposable)
                        } else {
                            val currentChapter = fragment.viewModel.getCurrentChapter()
                            val viewModel = fragment.viewModel
                            val chapterId = currentChapter.chapterId
                            // The current position is truncated to Int and stored as addTime.
                            val addTime = (fragment.mBinding!! as ReaderBinding).readerPageView.getCurrentPosition().toInt()
                            val index = fragment.getChapterIndex(currentChapter.chapterId)
                            val title = currentChapter.chapterName

                            //生成书签摘要
                            var digest: String = ""
                            run {
                                val chapter: ChapterItem = (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter
                                // Non-text pages keep an empty digest.
                                if (chapter.pages[chapter.pageIndex] is Page.TextPage) {
                                    val page = chapter.pages[chapter.pageIndex] as Page.TextPage
                                    // The digest runs to the end of the fifth line at most: 10
                                    // lines give index 4, 3 lines give index 2; a page with no
                                    // lines gives -1 and fails.
                                    val index: Int = Math.min(4, page.lines.size - 1)
                                    var endOffset = 0
                                    // For a one-line page the word lengths are added to that
                                    // line's endOffset before cutting the text.
                                    if (page.lines.size == 1) {
                                        for (w in page.lines[index].words) endOffset += w.length
                                        endOffset += page.lines[index].endOffset
                                    } else {
                                        endOffset = page.lines[index].endOffset
                                    }
                                    //摘要取页面开头至前几行末尾的内文字符串
                                    digest = chapter.plainText.subSequence(page.offsetInText, endOffset).toString()
                                }
                            }

                            //书签新建，插入数据库
                            val disposable = d_2(AddBookmarkAction(viewModel, chapterId, addTime, index, title, digest)).l(id.a_2.c).j()
                            viewModel.disposables.b(disposable)
                        }
                    }
                }
                //UI层面
                fragment.refreshBookmarkState()
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        // Every item, including unknown ids, is tracked and reported as handled.
        return true
    }
}
