/*
 * Converts a network FreeOrderModel into a domain FreeOrder. Each chapter model becomes a
 * FreeOrderChapter. Event info is copied field by field into an EventInfo. The recommendation
 * block and its data list become RecommendBooks holding RecommendBook entries. Both covers pass
 * through g_2.Y, and mapped lists keep their source order, so empty lists stay empty.
 */
package com.elritix.data.drawer

import com.bumptech.glide.g_2
import com.elritix.data.drawer.network.model.FreeOrderModel
import domain.EventInfo
import domain.FreeOrder
import domain.FreeOrderChapter
import domain.RecommendBook
import domain.RecommendBooks

internal object FreeOrderMapper : (FreeOrderModel) -> FreeOrder {
    override fun invoke(it: FreeOrderModel): FreeOrder = FreeOrder(
        chapterList = it.chapterList.map { model ->
            FreeOrderChapter(
                bookId = model.bookId,
                chapterId = model.chapterId,
                bookCover = g_2.Y(model.bookCover),
                bookName = model.bookName,
                chapterTitle = model.chapterTitle,
                status = model.status,
                endTime = model.endTime,
                countDown = model.countDown
            )
        },
        eventInfo = with(it.eventInfo) {
            // Inside with, the bare names eventId, eventName and the rest read from it.eventInfo.
            EventInfo(
                eventId = eventId,
                eventName = eventName,
                bannerImg = bannerImg,
                deepLink = deepLink
            )
        },
        recommendBooks = with(it.recommendBooks) {
            // The bare names here read from it.recommendBooks, including data. The inner model is
            // each entry of that list.
            RecommendBooks(
                name = name,
                posType = posType,
                posId = posId,
                title = title,
                tjNum = tjNum,
                deepLink = deepLink,
                data = data.map { model ->
                    RecommendBook(
                        bookId = model.bookId,
                        bookName = model.bookName,
                        bookCover = g_2.Y(model.bookCover)
                    )
                }
            )
        }
    )
}
