/*
 * Opens the gift-pack voting dialog for this book from the "details" source.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog

class OpenGiftsPackAction(private val fragment: BookDetailFragment) : Function0<Unit> {

    override fun invoke() {
        val fragment = GiftsPackVoteFragmentDialog.newInstance(this.fragment.bookId.toInt(), "details", true, 2)
        // The fragment itself receives the send-gift success callback.
        fragment.setOnSendGiftSuccessListener(this.fragment)
        fragment.show(this.fragment.childFragmentManager, null)
    }
}
