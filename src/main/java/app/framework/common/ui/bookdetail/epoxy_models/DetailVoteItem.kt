/*
 * Frame view holding a book item with callbacks for voting a ticket and for viewing votes; it only
 * declares this state, and no method here reads or invokes it.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.widget.FrameLayout
import app.ui.binding.BookVoteBinding
import app.model.NewBookItem

/**
 * book_detail_item_vote_ticket
 **/
class DetailVoteItem protected constructor(context: Context): FrameLayout(context) {
    var listenerVoteTicket: (() -> Unit)? = null
    var listenerLookVote: (() -> Unit)? = null
    lateinit var bookExtension: NewBookItem

    private val binding: BookVoteBinding get() = throw NullPointerException()
}
