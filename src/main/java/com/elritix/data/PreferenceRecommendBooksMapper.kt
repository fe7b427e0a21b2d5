package com.elritix.data

import app.model.BookRecommend
import app.model.BookRecommendItem
import app.model.ImageInfo
import com.elritix.data.network.model.BookRecommendModel

/**
 * Maps each recommended item in order, and the four section titles are copied unchanged.
 */
object PreferenceRecommendBooksMapper : (BookRecommendModel) -> BookRecommend {
    override fun invoke(it: BookRecommendModel): BookRecommend {
        val result = BookRecommend(
            list = it.list.map {
                // A null cover stays null instead of being converted.
                BookRecommendItem(
                    type = it.type,
                    id = it.id,
                    eventId = it.eventId,
                    prizeId = it.prizeId,
                    prizeValue = it.prizeValue,
                    freeEndTime = it.freeEndTime,
                    freeTimeLimit = it.freeTimeLimit,
                    name = it.name,
                    cover = it.cover?.let { cover -> ImageInfo(cover.vert) },
                    score = it.score,
                    status = it.status,
                    bookStatusName = it.bookStatusName,
                    receiveMethod = it.receiveMethod,
                    className = it.className,
                    receiveStatus = it.receiveStatus
                )
            },
            dedicatedBookTitle = it.dedicatedBookTitle,
            freelimitBookTitle = it.freelimitBookTitle,
            adsFreelimitBookTitle = it.adsFreelimitBookTitle,
            ordinaryBookTitle = it.ordinaryBookTitle,
        )
        return result
    }
}
