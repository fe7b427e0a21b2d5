package app.entity

/**
 * Data class: equals, hashCode, copy and toString are generated from every constructor property,
 * mutable vars included. Changing a field of a book held in a set or used as a map key breaks
 * lookup. totalPv defaults to "0", not an empty string.
 */
data class BookEntity(
    //书籍ID
    var bookId: Int = 0,
    //书名
    var name: String = "",
    //章节数
    var chapterCount: Int = 0,
    //作者名字
    var authorName: String = "",
    //作者Id
    var authorId: Int = 0,
    //封面.
    var cover: BookCategory? = null,
    //书籍简介
    var caption: String = "",
    //短书籍简介
    var shortCaption: String = "",
    //频道
    var category: String = "",
    //子频道
    var subcategory: String = "",
    //最新章节ID
    var lastChapterId: Int = 0,
    //最新章节名称
    var lastChapterTitle: String = "",
    //最后章节更新时间
    var chapterUpdateTime: Long = 0,
    //投票数
    var voteNumber: Int = 0,
    //总阅读数
    var readNumber: Int = 0,
    //状态
    var status: Int = 0,
    //标签
    var label: String = "",
    //详细标签
    var tags: String = "",
    //字数
    var wordCount: Int = 0,
    var sectionId: Int = 0,
    //是否全部订阅
    var entireSubscribe: Boolean = false,
    //书籍更新时间
    var bookUpdateTime: Long = 0,
    //最近章节更新
    var chapterLatestUpdate: Long = 0,
    //书籍评分 --》 评价分
    var evaluation: String = "",
    //是否更新
    var bookUpdateState: Boolean = false,
    //评分
    val score: Float = 0f,
    val bookTag: String = "",
    //作品创建时间
    val createTime: Long = 0,
    //版权所有者
    val copyright: String = "",
    //是否签约
    val isOriginal: Int = 0,
    //分级
    val ageClass: String = "",
    //入驻主页链接
    val authorHomeLink: String = "",
    //总阅读量
    val totalPv: String = "0",
    //是否vip书籍标签
    val vipBookLabel: Int = 0,
    //vip
    val bookVip: Int = 0,
    //是否vip抢先章节
    val isVipPreempt: Int = 0
)
