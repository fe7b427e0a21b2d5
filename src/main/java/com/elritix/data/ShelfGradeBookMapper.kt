/*
 * Builds ShelfGradeBook items from the map's list, in order, copying ids, name, badge and group
 * fields and wrapping each cover's vert value in an ImageInfo. An empty list gives an empty
 * result.
 */
package com.elritix.data

import com.elritix.data.network.model.ShelfGradeBookModel
import app.model.ShelfGradeBook

/**
 * Reads only the "data" key. A missing key gives null, not an empty list.
 */
internal object ShelfGradeBookMapper :
    (Map<String, List<ShelfGradeBookModel>>) -> List<ShelfGradeBook>? {
    override fun invoke(it: Map<String, List<ShelfGradeBookModel>>): List<ShelfGradeBook>? =
        it["data"]?.map { k ->
            ShelfGradeBook(
                bookId = k.bookId,
                bookName = k.bookName,
                sectionId = k.sectionId,
                bookCover = app.model.ImageInfo(k.bookCover.vert),
                badgeText = k.badgeText,
                badgeColor = k.badgeColor,
                groupId = k.groupId
            )
        }
}
