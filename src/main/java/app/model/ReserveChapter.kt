package app.model

/**
 * The domain side of ReserveChapterModel (the class was missing): a chapter reserved for free
 * reading, with its application time, free window and countdowns, and the user's free status.
 */
data class ReserveChapter(
    val appyTime: Long,
    val chapterId: Int,
    val endCountdown: Long,
    val endTime: Long,
    val isUserFree: Int,
    val startCountdown: Long,
    val startTime: Long,
    val userFreeStatus: Int
)
