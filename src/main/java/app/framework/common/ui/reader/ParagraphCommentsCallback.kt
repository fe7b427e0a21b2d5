/*
 * Applies the paragraph-comments toggle to the fragment and to the page view's previous, current
 * and next chapter items, then redraws the page view. Chapter items that are null are skipped, and
 * refresh runs in every case.
 */
package app.framework.common.ui.reader

class ParagraphCommentsCallback(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.showParagraphComments = p1

        with(fragment.mBinding.readerPageView) {
            prevChapter?.showBookmarks = p1
            nextChapter?.showBookmarks = p1
            chapterItem?.showBookmarks = p1
            refresh()
        }
    }
}
