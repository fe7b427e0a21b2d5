package app.model

/**
 * cover is the only nullable field; every other value must be supplied.
 */
data class CloudShelf(
    val bookId: Int,          // 书籍ID
    val favTime: Long,        // 收藏时间
    val bookName: String,     // 书籍名称
    val bookUpdate: Long,     // 最后更新时间
    val lastChapterId: Int,   // 最后章节ID
    val lastChapterTitle: String, // 最后章节标题
    val cover: ImageInfo?,          // 封面（可为null）
    val isGive: Boolean,      // 是否赠送
    val status: Int           // 状态
)
