package app.framework.common.ui.reader

import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import billing.SkuItem
import app.model.SubscribeInfo

class ReaderDialogCallback(private val fragment: ReaderFragment, private val chapterInfo: SubscribeInfo) : SubscribeDialog.SubscribeListener{
    override fun onPurchased(info: SkuItem?) {
        // A null SkuItem passes a null sku id; the book id always goes as text.
        val paymentDialog = PaymentDialogFragment.newInstance(
            source = fragment.bookId.toString(),
            skuId = info?.id,
        )
        paymentDialog.show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onRestored(info: SkuItem?) {
        // The offered coin package (express purchase) is bought by its sku id, as a purchase is.
        val paymentDialog = PaymentDialogFragment.newInstance(
            skuId = info?.id,
            source = fragment.bookId.toString(),
        )
        paymentDialog.show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onStateChanged(newState: Boolean, isReloadBook: Boolean) {
        // The new state is published, kept as autoUnlock and marked as changed before any reload
        // starts.
        fragment.viewModel.updateAutoSubscribe(newState)
        fragment.autoUnlock = newState
        fragment.subscriptionChanged = true
        // A full book reload sets pendingChapterId first so the reader returns to this chapter
        // once the details arrive.
        if (isReloadBook) {
            fragment.pendingChapterId = chapterInfo.chapterId
            fragment.showLoading(true)
            fragment.viewModel.requestBookDetail()
        } else {
            val currentChapterIndex = chapterInfo.chapterId
            fragment.showLoading(true)
            // Without a book reload only this chapter is loaded again, from position 0.
            fragment.viewModel.getCurrentChapter(currentChapterIndex, 0L, true)
        }
    }

    override fun onDismiss() {
        // Hides the loading shown by onStateChanged before opening the download screen with the
        // title text shown in the reader.
        fragment.showLoading(false)
        ChapterDownloadActivity.Launcher().start(
            fragment.requireContext(),
            fragment.bookId,
            chapterInfo.chapterId,
            fragment.mBinding.readerBookName.text.toString()
        )
    }
}
