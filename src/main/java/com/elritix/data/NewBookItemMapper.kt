/*
 * Copies a CheckNewBookModel into a NewBookItem field by field; unlike IsNewBookPredicate, it
 * keeps isNewBook as given even when time has already passed.
 */
package com.elritix.data

import app.model.NewBookItem
import com.elritix.data.network.model.CheckNewBookModel

internal object NewBookItemMapper : Function1<CheckNewBookModel, NewBookItem> {
    override fun invoke(it: CheckNewBookModel): NewBookItem {
        // The arguments are positional, so their order must follow NewBookItem's constructor.
        return NewBookItem(
            it.isNewBook,
            it.time,
            it.voteNumber,
            it.fuzzyVoteNumber,
            it.rewardNum,
            it.fuzzyRewardNum,
            it.bookMonthTicket
        )
    }
}
