/*
 * Represents a chapter that needs an unlock step, carrying the response code and description, the
 * chapter detail, and an optional hint and balance.
 */
package app.chapter

import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import app.model.UnlockBalance

data class ChapterNeedAction(
    val bookId: String,
    val chapterId: String,
    val code: Int,
    val desc: String,
    val chapter: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val balance: UnlockBalance?,
) : ChapterResult() {
    // The reader's names (chapter.ChapterFailed).
    val message: String get() = desc
    /**
     * These aliases return the constructor values unchanged, so they are null whenever hint or
     * balance is null.
     */
    val price: ChapterUnlockHint? get() = hint
    val coupon: UnlockBalance? get() = balance
}
