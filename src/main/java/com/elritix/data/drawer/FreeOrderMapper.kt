package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.FreeOrderModel
import app.model.EventInfo
import app.model.FreeOrder
import app.model.FreeOrderChapter
import app.model.ImageInfo
import app.model.RecommendBook
import app.model.RecommendBooks

/**
 * Copies the network model field by field into the domain FreeOrder.
 */
internal object FreeOrderMapper : (FreeOrderModel) -> FreeOrder {
    /**
     * Both cover images, for chapters and for recommended books, become an ImageInfo of the vertical cover.
     * An empty chapterList or data list maps to an empty list, and the list order is kept.
     */
    override fun invoke(it: FreeOrderModel): FreeOrder = FreeOrder(
        chapterList = it.chapterList.map { model ->
            FreeOrderChapter(
                bookId = model.bookId,
                chapterId = model.chapterId,
                bookCover = ImageInfo(model.bookCover.vert),
                bookName = model.bookName,
                chapterTitle = model.chapterTitle,
                status = model.status,
                endTime = model.endTime,
                countDown = model.countDown
            )
        },
        eventInfo = with(it.eventInfo) {
            EventInfo(
                eventId = eventId,
                eventName = eventName,
                bannerImg = bannerImg,
                deepLink = deepLink
            )
        },
        recommendBooks = with(it.recommendBooks) {
            // posType, posId and tjNum pass through unchanged; no range is checked here.
            RecommendBooks(
                name = name,
                posType = posType,
                posId = posId,
                title = title,
                tjNum = tjNum,
                deepLink = deepLink,
                data = data.map { model ->
                    RecommendBook(
                        id = model.bookId,
                        name = model.bookName,
                        intro = "",
                        readBookText = "",
                        cover = ImageInfo(model.bookCover.vert),
                        totalPv = ""
                    )
                }
            )
        }
    )
}
