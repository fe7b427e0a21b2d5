package app.model

/**
 * The domain side of BookSubscriptionModel (the class was missing; it keeps the properties its mapper passes).
 */
data class BookSubscription(
    val chapterIds: IntArray,
    val freeLimitTime: Long,
    val discountTime: Long,
    val discountRelief: String,
    val wholeSubscrpition: Boolean,
    val discount: String,
    val originalPrice: String,
    val realPrice: String,
    val vipPrice: String
)
