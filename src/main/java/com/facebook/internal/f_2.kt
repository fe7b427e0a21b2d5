package com.facebook.internal

import app.entity.BookCategory
import app.entity.BookChapter
import app.entity.BookEntity
import app.entity.BookShelf
import app.entity.BookshelfRecord
import app.entity.ExtendEntity
import app.entity.UserEntity
import app.model.Book
import app.model.BookCover
import app.model.Download
import app.model.ExtendBookShelf
import app.model.BookExtension
import app.model.ImageInfo
import app.model.User
import com.elritix.common.network.model.ImageModel
import com.elritix.data.ModelMappers
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudBookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel

/**
 * The app's own model/entity mappers that the shrinker merged into this name (the data layer calls
 * them as f_2.D, f_2.K, ...): books between the network model, the book table and the domain, the
 * stored user, the cloud shelf and cover images.
 */
object f_2 {

    /** A stored book as the domain Book. */
    @JvmStatic
    fun D(e: BookEntity): Book = Book(
        e.bookId, e.sectionId, 0, e.name, e.authorName, e.label, e.caption, e.shortCaption, e.tags,
        e.chapterUpdateTime, e.chapterCount, e.lastChapterId, e.lastChapterTitle, e.wordCount, e.status, e.category,
        e.subcategory, e.entireSubscribe, e.voteNumber, e.readNumber, "", e.evaluation,
        e.cover?.let { ImageInfo(it.vert) }, e.chapterLatestUpdate, e.bookUpdateState, e.score, e.bookTag,
        e.createTime, e.copyright, e.isOriginal, e.ageClass, e.authorHomeLink, e.totalPv, e.vipBookLabel,
        e.bookVip, e.isVipPreempt, null, null, null
    )

    /** A book from the server as a book-table row. */
    @JvmStatic
    fun K(m: BookModel): BookEntity = BookEntity(
        bookId = m.id, name = m.name, chapterCount = m.chapterCount, authorName = m.authorName,
        authorId = m.author?.userId ?: 0, cover = m.cover?.let { N(it) }, caption = m.intro,
        shortCaption = m.shortIntro, category = m.className, subcategory = m.subclassName,
        lastChapterId = m.lastChapterId, lastChapterTitle = m.lastChapterTitle, chapterUpdateTime = m.updateTime,
        voteNumber = m.voteNumber, readNumber = m.readNumber, status = m.status, label = m.label, tags = m.tags,
        wordCount = m.wordCount, sectionId = m.sectionId, entireSubscribe = m.wholeSubscribe,
        bookUpdateTime = m.updateTime, chapterLatestUpdate = m.updateTime, evaluation = m.evaluation,
        score = m.score, bookTag = m.bookTag, createTime = m.createTime, copyright = m.copyright,
        isOriginal = m.isOriginal, ageClass = m.ageClass, authorHomeLink = m.author?.authorHomeLink ?: "",
        totalPv = m.totalPv, vipBookLabel = m.vipBookLabel, bookVip = m.bookVip, isVipPreempt = m.isVipPreempt
    )

    /** A domain Book as a book-table row. */
    @JvmStatic
    fun L(b: Book): BookEntity = BookEntity(
        bookId = b.id, name = b.name, chapterCount = b.chapterCount, authorName = b.authorName,
        cover = b.cover?.let { BookCategory(it.vert) }, caption = b.intro, shortCaption = b.shortIntro,
        category = b.className, subcategory = b.subclassName, lastChapterId = b.lastChapterId,
        lastChapterTitle = b.lastChapterTitle, chapterUpdateTime = b.updateTime, voteNumber = b.voteNumber,
        readNumber = b.readNumber, status = b.status, label = b.label, tags = b.tags, wordCount = b.wordCount,
        sectionId = b.sectionId, entireSubscribe = b.wholeSubscribe, bookUpdateTime = b.updateTime,
        chapterLatestUpdate = b.latestChapterUpdate, evaluation = b.evaluation, bookUpdateState = b.bookUpdateState,
        score = b.score, bookTag = b.bookTag, createTime = b.createTime, copyright = b.copyright,
        isOriginal = b.isOriginal, ageClass = b.ageClass, authorHomeLink = b.authorHomeLink, totalPv = b.totalPv,
        vipBookLabel = b.vipBookLabel, bookVip = b.bookVip, isVipPreempt = b.isVipPreempt
    )

    /** A book's reading record (library row) as the domain BookExtension. */
    @JvmStatic
    fun E(c: BookChapter): BookExtension = BookExtension(
        c.bookId, c.chapterId, c.chapterPosition, c.indexPosition, c.chapterTitle, c.readTime, c.favorite,
        c.autoSubscribe, c.uid, c.isGive == 1, c.badgeText, c.badgeColor, c.firstChapterId
    )

    /** A download-table row as the domain Download. */
    @JvmStatic
    fun B(r: BookshelfRecord): Download = Download(
        r.userId, r.bookId, r.bookName, r.subClassName, r.cover?.let { BookCover(it.vert) }, r.downloadState,
        r.downloadedChapterNum, r.chapterId, r.updateTime, r.downloadingChapterNum
    )

    /** A shelf row (book or folder) as the domain shelf item. */
    @JvmStatic
    fun F(e: BookShelf): app.model.BookShelf = app.model.BookShelf(
        e.sectionId, e.status, e.bookUpdateTime, e.chapterCount, e.lastChapterId, e.lastChapterTitle, 0,
        e.cover?.let { ImageInfo(it.vert) }, e.badgeText, e.badgeColor, e.tId, e.bookId, e.folderName, e.userId,
        e.bookName, e.subClassName, e.fileOrder, e.order, e.type, e.addTime, e.changed
    )

    /** A shelf row joined with its reading record (view extend_book_shelf). */
    @JvmStatic
    fun H(e: ExtendEntity): ExtendBookShelf = ExtendBookShelf(
        F(e.bookShelf), e.chapterId, e.chapterPosition, e.indexPosition, e.chapterTitle, e.readTime, e.favorite,
        e.autoSubscribe, e.favTime
    )

    /** The stored user as the domain User. */
    @JvmStatic
    fun J(e: UserEntity): User = ModelMappers.user(e)

    /** The cloud shelf (folders, their books, and books) as shelf rows; the caller stamps the user. */
    @JvmStatic
    fun P(list: List<CloudBookModel>): List<BookShelf> = list.mapNotNull { item ->
        when (item) {
            is CloudBookShelfFolderModel -> BookShelf().apply {
                tId = item.tid
                folderName = item.folderName
                order = item.order
                type = 1
            }
            is CloudBookShelfModel -> BookShelf().apply {
                bookId = item.tId.toIntOrNull() ?: 0
                tId = item.tId
                bookName = item.bookName
                sectionId = item.sectionId
                status = item.bookStatus
                bookUpdateTime = item.bookUpdate
                chapterCount = item.bookChapters
                lastChapterId = item.lastChapterId
                lastChapterTitle = item.lastChapterTitle
                badgeText = item.badgeText
                badgeColor = item.badgeColor
                order = item.order
                fileOrder = item.orderFile
                cover = item.cover?.let { N(it) }
                type = 0
            }
            else -> null
        }
    } + list.filterIsInstance<CloudBookShelfFolderModel>().flatMap { folder ->
        // A folder's books (its items) come in as that folder's books.
        P(folder.books).onEach { it.folderName = folder.tid }
    }

    /** A cover image as the book table stores it. */
    @JvmStatic
    fun N(image: ImageModel): BookCategory = BookCategory(image.vert)
}
