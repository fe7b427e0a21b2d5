package app.model

/**
 * The domain side of ChapterSubscribeInfoModel (the class was missing): what unlocking one chapter
 * costs, with its discount and the dedicated premium that can pay for it.
 */
data class SubscribeInfo(
    val chapterId: Int,
    val chapterTitle: String,
    val chapterPrice: Int,
    val chapterContent: String,
    val readTips: String,
    val costType: Int,
    val isNewBook: Boolean,
    val originalPrice: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountRelief: String
)
