package app.model

/**
 * The domain side of RecommendBookModels (the class was missing): one recommend position and its books.
 */
data class RecommendBooks(
    val name: String,
    val posType: Int,
    val posId: Int,
    val title: String,
    val tjNum: Int,
    val deepLink: String,
    val data: List<RecommendBook>
)
