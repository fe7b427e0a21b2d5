/*
 * Handles results from SubscribeDialog for the chapter in chapterInfo, acting on the owning
 * ReaderFragment. Purchase and restore build a PaymentDialogFragment from the book id and the
 * chosen SKU id. A state change updates the fragment's auto-unlock flags and then reloads either
 * the book detail or just that chapter. Dismissal opens the chapter download screen.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import billing.SkuItem
import app.model.SubscribeInfo

class ReaderDialogCallback(private val fragment: ReaderFragment, private val chapterInfo: SubscribeInfo) : SubscribeDialog.SubscribeListener{
    override fun onPurchased(info: SkuItem?) {
        val paymentDialog = PaymentDialogFragment.newInstance(
            dia_value = fragment.bookId.toString(),
            dia_price = info?.id,
        )
        paymentDialog.C(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    /**
     * Restore passes the SKU id as the package argument, where purchase passes it as dia_price.
     */
    override fun onRestored(info: SkuItem?) {
        val paymentDialog = PaymentDialogFragment.newInstance(
            `package` = info?.id,
            dia_value = fragment.bookId.toString(),
        )
        paymentDialog.C(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onStateChanged(newState: Boolean, isReloadBook: Boolean) {
        fragment.viewModel.publishSessionFlag(newState)
        fragment.autoUnlock = newState
        fragment.subscriptionChanged = true
        // The reload path records the chapter index in pendingChapterId before requesting the book
        // detail. The other path loads that chapter directly with 0L and true.
        if (isReloadBook) {
            fragment.pendingChapterId = chapterInfo.chapterIndex
            fragment.showLoading(true)
            fragment.viewModel.requestBookDetail()
        } else {
            val currentChapterIndex = chapterInfo.chapterIndex
            fragment.showLoading(true)
            fragment.viewModel.loadCurrentChapter(currentChapterIndex, 0L, true)
        }
    }

    /**
     * The download screen receives the book id, this chapter's index and the book name currently
     * shown in the reader header.
     */
    override fun onDismiss() {
        fragment.showLoading(false)
        ChapterDownloadActivity.start(
            fragment.requireContext(),
            fragment.bookId,
            chapterInfo.chapterIndex,
            fragment.binding.readerBookName.text.toString()
        )
    }
}
