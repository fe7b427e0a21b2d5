/*
 * Result of a chapter unlock attempt; hint and balance may be null, content may not.
 */
package app.model

data class ChapterUnlock(
    val success: Boolean,//是否解锁成功
    val code: Int,
    val desc: String,
    val content: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: UnlockBalance?
)
