package app.model

// 标签数据
data class TagItem(
        val tagName: String,
        val bookNum: Int
)
