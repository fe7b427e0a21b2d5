package app.model

/**
 * The domain side of BookCoverModel (the class was missing; it keeps the model's properties).
 */
data class BookCover(
    val vert: String = "" //封面链接
)
