/*
 * Immutable data for one reader page: chapter, position, direction, auto-flip flag and page items.
 */
package group.deny.app.reader

data class ContentItem(
    val chapterId: Int,
    val position: Int,
    val direction: Int,
    val autoFlip: Boolean,
    val chapterItem: ChapterItem,
    val unlockItem: UnlockItem?
)
