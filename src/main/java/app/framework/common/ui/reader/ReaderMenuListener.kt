/*
 * Handles the reader toolbar's menu items and clicks in the drawer's bookmark list. A bookmark
 * click closes the drawer and loads that bookmark's chapter at its saved position. The more item
 * opens ReaderMoreDialog seeded from the fragment's current settings, with callbacks that act on
 * the fragment. The bookmark item toggles bookmarks for the current page: it removes every
 * bookmarked line if any exist, or else adds one with a text digest, running the work on the io
 * scheduler. Each menu click is reported to the analytics helper and consumed.
 */
package app.framework.common.ui.reader

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ReaderBinding
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ChapterItem
import app.reader.layout.Page
import app.model.Bookmark

class ReaderMenuListener(private val fragment: ReaderFragment) : Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 书签点击监听
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookmark = fragment.mBookmarkAdapter.getItem(position)!! as Bookmark
        //侧滑栏收起
        (fragment.mBinding!! as ReaderBinding).drawerLayout.closeDrawers()
        //点击事件处理
        fragment.pendingChapterId = bookmark.chapterId
        // pendingChapterId is set before the load request, and the chapter is requested at the
        // bookmark's chapterPosition widened to Long.
        fragment.viewModel.getCurrentChapter(bookmark.chapterId, bookmark.chapterPosition.toLong(), false)
    }

    /**
     * 阅读页菜单选项
     */
    override fun onMenuItemClick(item: MenuItem) : Boolean{
        when(item.itemId){
            R.id.more -> {
                // The dialog opens only when the page view has a current chapter that is not a
                // placeholder page; otherwise the click is only tracked.
                if ((fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter != null && !(fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.isPlaceholderPage) {
                    // The arguments snapshot the fragment's auto-unlock, paragraph-comment, theme
                    // and night-mode values at the moment the dialog opens.
                    val xx = ReaderMoreDialog().apply {
                        arguments = bundleOf(
                            Pair("autoUnlock", fragment.autoUnlock),
                            Pair("showParagraphComments", fragment.showParagraphComments),
                            Pair("themeId", fragment.readerConfigViewModel.repository.theme),
                            Pair("isNightMode", fragment.readerConfigViewModel.repository.config.isNightMode())
                        )
                        onReportClick = ReportChapterDialogCallback(this, fragment)
                        onDetailClick = OpenBookDetailCallback(this, fragment)
                        onAutoUnlockChanged = AutoUnlockChangedCallback(fragment)
                        onShowCommentsChanged = ParagraphCommentsCallback(fragment)
                    }
                    xx.show(fragment.parentFragmentManager, "IssueReportDialog")
                    (fragment.mBinding!! as ReaderBinding).readerSettingView.setMoreLayout(false)
                }
            }
            //添加或删除书签
            R.id.reader_menu_more_bookmark -> {
                // Toggling is skipped when the current chapter has no previous chapter and the
                // page view has no previous page, and also on recommend pages;
                // refreshBookmarkState runs in every case.
                if (fragment.viewModel.mCurrentChapter.prevChapter != null
                    || (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.hasPrevPage()
                ) {
                    if (!(fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.isRecommendPage) {
                        // A page that already has bookmarked lines loses all of them at once,
                        // while adding only ever creates one bookmark.
                        if ((fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.bookmarkedLines.isNotEmpty()) {
                            //当前页已有书签，删除
                            val viewModel = fragment.viewModel
                            val chapterId = fragment.viewModel.mCurrentChapter.id
                            val positions = (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter.bookmarkedLines
                            // The work runs on the io scheduler with an empty error handler, and
                            // its disposable is kept in the view model's compositeDisposable.
                            val disposable = Completable.fromAction(DeleteBookmarksAction(positions, viewModel, chapterId)).subscribeOn(Schedulers.io()).subscribe({}, {})
                            viewModel.compositeDisposable.add(disposable)
                        } else {
                            val currentChapter = fragment.viewModel.mCurrentChapter
                            val viewModel = fragment.viewModel
                            val chapterId = currentChapter.id
                            // addTime holds the page view's current position, narrowed from Long
                            // to Int.
                            val addTime = (fragment.mBinding!! as ReaderBinding).readerPageView.getCurrentPosition().toInt()
                            val index = fragment.findChapterIndex(currentChapter.id)
                            val title = currentChapter.name

                            //生成书签摘要
                            var digest: String = ""
                            run {
                                val chapter: ChapterItem = (fragment.mBinding!! as ReaderBinding).readerPageView.currentChapter
                                // Only text pages yield a digest; any other page type leaves
                                // digest at its initial value.
                                if (chapter.pages[chapter.pageIndex] is Page.TextPage) {
                                    val page = chapter.pages[chapter.pageIndex] as Page.TextPage
                                    // The digest runs through line index min(4, size - 1): a
                                    // 10-line page ends at its fifth line, and a 3-line page ends
                                    // at its last.
                                    val index: Int = Math.min(4, page.lines.size - 1)
                                    // The line ends after its last word.
                                    val line = page.lines[index]
                                    // Example: a page starting at offset 1200 whose chosen line
                                    // ends with a word at 1380 of length 5 gives endOffset 1385,
                                    // so the digest is content[1200, 1385); a line with no words
                                    // ends the digest at that line's start.
                                    val endOffset = line.words.lastOrNull()?.let { it.offsetInText + it.length } ?: line.offsetInText
                                    //摘要取页面开头至前几行末尾的内文字符串
                                    digest = chapter.content.subSequence(page.offsetInText, endOffset).toString()
                                }
                            }

                            //书签新建，插入数据库
                            val disposable = Completable.fromAction(AddBookmarkAction(viewModel, chapterId, addTime, index, title, digest)).subscribeOn(Schedulers.io()).subscribe({}, {})
                            viewModel.compositeDisposable.add(disposable)
                        }
                    }
                }
                //UI层面
                fragment.refreshBookmarkState()
            }
        }
        // Every item, handled or not, is tracked and reported as consumed by returning true.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }
}
