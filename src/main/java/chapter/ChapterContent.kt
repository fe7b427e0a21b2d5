package chapter

/**
 * The reader's names for the chapter results of app.chapter.
 */
typealias ChapterContent = app.chapter.ChapterResult
typealias ChapterResult = app.chapter.ChapterResult
typealias ChapterLoaded = app.chapter.ChapterLoaded
typealias ChapterFailed = app.chapter.ChapterNeedAction
