/*
 * Immutable record for one book, holding catalogue text, counters, timestamps, cover and ranking
 * data in a single value whose generated equality compares every field.
 */
package app.model

/**
 * Only cover, rankGroupId, rankType and dataId accept null, so each of the other fields must be
 * supplied when building a Book. Among the non-null fields, wholeSubscribe and bookUpdateState are
 * Boolean, while status, isOriginal, vipBookLabel, bookVip and isVipPreempt are plain Int values.
 */
data class Book(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val shortIntro: String,
    val tags: String,
    val updateTime: Long,
    val chapterCount: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val wholeSubscribe: Boolean,
    val voteNumber: Int,
    val readNumber: Int,
    val badgeText: String,
    val evaluation: String,
    val cover: ImageInfo?,
    val latestChapterUpdate: Long,
    val bookUpdateState: Boolean,
    val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String,
    val totalPv: String,
    val vipBookLabel: Int,
    val bookVip: Int,
    val isVipPreempt: Int,
    val rankGroupId: Int?,
    val rankType: String?,
    val dataId: String?
)
