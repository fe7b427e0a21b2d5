package model

import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import app.model.UnlockBalance

/**
 * One chapter request's answer as the repository hands it to the reader: on success the chapter
 * and where it came from (cacheKey, fromNetwork); otherwise the code and message with the unlock
 * price and the user's balance when the chapter is locked.
 */
data class ChapterResponse(
    val success: Boolean,
    val code: Int,
    val message: String,
    val chapter: ChapterDetail,
    val price: ChapterUnlockHint? = null,
    val coupon: UnlockBalance? = null,
    val cacheKey: String = "",
    val fromNetwork: Boolean = false,
)
