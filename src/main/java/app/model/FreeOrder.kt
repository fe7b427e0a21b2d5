package app.model

/**
 * The domain side of FreeOrderModel (the class was missing): the chapters free for a limited time,
 * the event they belong to and the books it recommends.
 */
data class FreeOrder(
    val chapterList: List<FreeOrderChapter>,
    val eventInfo: EventInfo,
    val recommendBooks: RecommendBooks
)
