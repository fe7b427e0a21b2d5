/*
 * Holds one operation entry's text, link, group, display window, pop settings, image and two
 * button rectangles.
 */
package app.model

/**
 * Rect lists are plain Float lists, so their length and coordinate order are not checked here.
 */
data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    // 活动显示期间
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>, // 取消按钮坐标
    val confirmRect: List<Float>,
    val type: Int,
    val eventId: String
)
