/*
 * A loaded chapter's content, its unlock price, and whether an unlock actually occurred.
 */
package app.chapter

import app.model.ChapterDetail

data class ChapterReady(
    val bookId: String,
    val chapterId: String,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val content: ChapterDetail,
) : ChapterResult()
