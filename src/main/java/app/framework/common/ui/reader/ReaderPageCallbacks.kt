/*
 * Handles the page view's button events: unlock, retry, get coins, download and a generic action.
 * Unlock and retry both show the loading state and reload the clicked chapter through
 * getCurrentChapter; they differ only in the last flag. Download opens ChapterDownloadActivity
 * through the fragment's result launcher, starting at the clicked chapter.
 */
package app.framework.common.ui.reader

import android.content.Intent
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import group.deny.app.reader.BookPageView2

class ReaderPageCallbacks(private val fragment: ReaderFragment) : BookPageView2.PageEventListener {

    override fun onClickUnlock(i: Int, y: Boolean) {
        fragment.viewModel.sessionFlagSubject.onNext(y)
        fragment.autoUnlock = y
        // The auto-unlock choice goes both to the session flag subject and to the fragment, and
        // unlockRequested is set before the chapter is loaded.
        fragment.unlockRequested = true
        fragment.showLoading(true)
        fragment.viewModel.getCurrentChapter(i, 0L, true)
    }

    override fun onClickRetry(i: Int) {
        fragment.pendingChapterId = i
        fragment.showLoading(true)
        fragment.viewModel.getCurrentChapter(i, 0L, false)
    }

    override fun onClickGetCoins() {
        PaymentDialogFragment.Companion.newInstance(
            source = "reader",
            sourcePage = fragment.bookId.toString()
        ).apply {
            onDismissListener = OnClickGetCoinsRetainCallback(fragment)
            show(fragment.childFragmentManager, "PaymentDialogFragment")
        }
        // clickCloseBtn runs right after the payment dialog is shown, not when it is dismissed.
        fragment.retainViewModel.clickCloseBtn()
    }

    override fun onClickDownload(i: Int) {
        fragment.showLoading(false)
        fragment.pendingChapterId = i
        val context = fragment.requireContext()
        // Because the value is held as a nullable Int, putExtra stores it as a boxed Serializable
        // extra rather than as an int extra.
        val beginChapterId: Int? = i
        val bookName = fragment.mBinding.readerBookName.text.toString()
        val intent = Intent(context, ChapterDownloadActivity::class.java)
        intent.putExtra("book_id", fragment.bookId)
        intent.putExtra("begin_chapter_id", beginChapterId)
        intent.putExtra("book_name", bookName)
        fragment.downloadLauncher.launch(intent)
    }

    override fun onClickAction() {
        fragment.handleAction()
    }
}
