package app.model

/**
 * The domain side of ChapterDetailNewModel (the class was missing): one chapter request's answer
 * with the unlock hint, whether this request unlocked it and at what price, and the balance.
 */
data class ChapterDetailNew(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val chapter: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val actual: Boolean,
    val realUnlockPrice: Int,
    val balance: Balance?
)
