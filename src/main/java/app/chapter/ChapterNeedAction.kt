package app.chapter

import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import app.model.UserBalance

/**
 * ChapterResult case that carries a code and desc with the chapter; hint and balance may be null.
 */
data class ChapterNeedAction(
    val bookId: String,
    val chapterId: String,
    val code: Int,
    val desc: String,
    val chapter: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val balance: UserBalance?,
) : ChapterResult()
