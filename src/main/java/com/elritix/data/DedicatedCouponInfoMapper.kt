/*
 * Builds DedicatedData from a DedicatedDataModel by converting its book and event parts
 * separately.
 */
package com.elritix.data

import app.model.DedicatedBook
import app.model.DedicatedData
import app.model.DedicatedEvent
import com.elritix.data.network.model.DedicatedDataModel

object DedicatedCouponInfoMapper : (DedicatedDataModel) -> DedicatedData {

    override fun invoke(it: DedicatedDataModel): DedicatedData {
        // DedicatedBook takes the cover, id, name, subclass name and score. DedicatedEvent takes
        // the event id, prize id and prize value.
        return DedicatedData(
            book = DedicatedBook(
                bookCover = it.book.bookCover,
                bookId = it.book.bookId,
                bookName = it.book.bookName,
                subclassName = it.book.subclassName,
                bookScore = it.book.bookScore
            ),
            event = DedicatedEvent(
                eventId = it.event.eventId,
                prizeId = it.event.prizeId,
                prizeValue = it.event.prizeValue,
            ),
        )
    }
}
