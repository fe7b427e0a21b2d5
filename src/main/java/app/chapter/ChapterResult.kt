package app.chapter

/**
 * What a chapter request ends in: the content (ChapterReady, ChapterLoaded) or a code the reader
 * has to act on (ChapterNeedAction). The reader names it chapter.ChapterContent.
 */
sealed class ChapterResult
