/*
 * Converts a list of BookmarkEntity rows to Bookmarks one by one, keeping their order and count.
 */
package com.elritix.data

import app.entity.BookmarkEntity
import app.model.Bookmark

internal object RxBookmarksByChapterMapper : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map { model -> ModelMappers.bookmark(model) }
    }
}
