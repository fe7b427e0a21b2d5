package app.model

/**
 * The domain side of ShelfQuickModel (the class was missing): one quick entry of the shelf drawer.
 */
data class ShelfQuick(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val url: String,
    val startTime: Long,
    val endTime: Long,
    val popPosition: Int,
    val icon: String,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray
)
