/*
 * Converts a single BookmarkEntity to a Bookmark through ModelMappers.bookmark.
 */
package com.elritix.data

import app.entity.BookmarkEntity
import app.model.Bookmark

internal object RxBookmarkMapper : (BookmarkEntity) -> Bookmark {
    override fun invoke(it: BookmarkEntity): Bookmark {
        return ModelMappers.bookmark(it)
    }
}
