/*
 * Holds the listing, stats and metadata fields of one book as an immutable value.
 */
package app.book.model

import app.model.ImageInfo

/**
 * Every field except bookUpdateState, which defaults to false, must be passed. Cover is the only
 * nullable field, and updateTime, latestChapterUpdate and createTime are Long values.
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
    val bookUpdateState: Boolean = false,
    val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String,
    val totalPv: String,
    val vipBookLabel: Int
)
