package app.chapter

import app.model.ChapterDetail

/**
 * ChapterResult case for a chapter read from the cache or the network; cacheKey names its stored
 * copy and fromNetwork tells a fresh download.
 */
data class ChapterLoaded(
    val bookId: String,
    val chapterId: String,
    val cacheKey: String,
    val fromNetwork: Boolean,
    val chapter: ChapterDetail,
) : ChapterResult()
