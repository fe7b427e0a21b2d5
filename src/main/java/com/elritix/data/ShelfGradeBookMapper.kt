package com.elritix.data

import com.elritix.data.network.model.ShelfGradeBookModel
import app.model.ShelfGradeBook

/**
 * Reads only the "data" key. A missing key gives null, not an empty list. sectionId becomes
 * lastSectionId, and the cover goes through Y.
 */
internal object ShelfGradeBookMapper :
    (Map<String, List<ShelfGradeBookModel>>) -> List<ShelfGradeBook>? {
    override fun invoke(it: Map<String, List<ShelfGradeBookModel>>): List<ShelfGradeBook>? =
        it["data"]?.map { k ->
            ShelfGradeBook(
                bookId = k.bookId,
                bookName = k.bookName,
                lastSectionId = k.sectionId,
                bookCover = com.bumptech.glide.g_2.Y(k.bookCover),
                badgeText = k.badgeText,
                badgeColor = k.badgeColor,
                groupId = k.groupId
            )
        }
}
