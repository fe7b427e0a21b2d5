/*
 * Maps bookmarks to their chapterPosition values in the same order, as a mutable list.
 */
package app.framework.common.ui.reader

import app.model.Bookmark

object BookmarkPositions : (List<Bookmark>) -> List<Int> {

    override fun invoke(bookmarks: List<Bookmark>): List<Int> {
        return bookmarks.map { it.chapterPosition }.toMutableList()
    }
}
