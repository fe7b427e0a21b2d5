/*
 * Applies ModelMappers.bookmark to every entity in the list; an empty list maps to an empty list.
 */
package com.elritix.data

import app.entity.BookmarkEntity
import app.model.Bookmark

internal object RxBookmarksByUserMapper : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map { model -> ModelMappers.bookmark(model) }
    }
}
