/*
 * Maps each CloudShelfModel to a CloudShelf in order, copying the book and last-chapter fields.
 */
package com.elritix.data

import app.model.CloudShelf
import app.model.ImageInfo
import com.elritix.data.network.model.CloudShelfModel

object CloudShelfMapper : (List<CloudShelfModel>) -> List<CloudShelf> {
    override fun invoke(it: List<CloudShelfModel>): List<CloudShelf> {
        return it.map {
            // cover keeps only its vert value inside an ImageInfo, or stays null. isGive is true
            // only when the model's value equals 1.
            CloudShelf(
                bookId = it.bookId,
                favTime = it.favTime,
                bookName = it.bookName,
                bookUpdate = it.bookUpdate,
                lastChapterId = it.lastChapterId,
                lastChapterTitle = it.lastChapterTitle,
                cover = it.cover?.let { cover -> ImageInfo(cover.vert) },
                isGive = it.isGive == 1,
                status = it.status
            )
        }
    }
}
