/*
 * Saves a freshly fetched book catalog and brings the cached chapters into line with it. The local
 * read record takes the total and the last catalog entry. The user's shelf row takes the first
 * entry's id as its last chapter, and the whole catalog is written as JSON to the book's catalog
 * store. Then each cached chapter that has a stored detail in the ban store is checked. A detail
 * whose hash differs from the chapter's utime is removed, and one whose prev or next links
 * disagree with its neighbours in the list is rewritten.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import app.entity.BookChapter

internal class BookCatalogSaver(
    private val repository: BookDataRepository,
    private val bookId: Int
) : (SimpleBookCatalogModel) -> Unit {
    override fun invoke(model: SimpleBookCatalogModel) {
        // An empty catalog gives the read record a chapter id of 0 and an empty name.
        val myChapterId = model.data.lastOrNull()?.id ?: 0
        val myChapterName = model.data.lastOrNull()?.title ?: ""
        repository.providers.localProvider.apply {
            storage.database.readRecordDao().upsertReadRecord(
                bookId,
                model.total,
                myChapterId,
                myChapterName,
                System.currentTimeMillis() / 1000
            )
        }.run {

            // run receives the provider returned by apply, so storage here is the local provider's
            // storage. The first entry's id, or 0 when the catalog is empty, becomes the shelf's
            // last chapter id.
            val lastChapterId = model.data.firstOrNull()?.id ?: 0

            val userId = repository.providers.getUserId()
            val bookShelfDao = storage.database.bookShelfDao()
            val bookChapter = bookShelfDao.findBookChapter(userId, bookId)
            if (bookChapter != null) {
                bookShelfDao.updateLastChapter(lastChapterId, bookId)
            } else {
                // When there is no row for this user and book, a new one is inserted carrying the
                // user id.
                bookShelfDao.insertBookChapter(BookChapter(
                    bookId = bookId,
                    lastChapterId = lastChapterId,
                    userId = userId
                ))
            }
        }
        val cacheStore = repository.providers.cache
        val catalogStore = (cacheStore.a as CacheClient).catalogStore(bookId)
        val catalogJson = SimpleBookCatalogModelJsonAdapter((cacheStore.a as CacheClient).getSerializer()).toJson(model)
        catalogStore.j(bookId.toString(), catalogJson)
        // Drop cached chapters that changed and relink the neighbours of the rest
        val chapterList = cacheStore.e(bookId) ?: emptyList()
        val size = chapterList.size
        val banStore = (cacheStore.a as CacheClient).banChapterStore(bookId)
        val adapter = ChapterDetailModelJsonAdapter((cacheStore.a as CacheClient).getSerializer())
        for (i in 0 until size) {
            val s = chapterList[i]
            // A chapter with no stored detail is skipped.
            val str = banStore.e(s.id.toString())
            if (str != null) {
                val chapter = adapter.fromJson(str)
                if (chapter != null) {
                    // When the stored hash no longer matches utime, the detail is removed and its
                    // links are not checked.
                    if (chapter.hash != s.utime) {
                        banStore.remove(s.id.toString())
                    } else {
                        val chapterDetailModelPrev =
                            if (i > 0) chapterList[i - 1] else null
                        val chapterDetailModelNext =
                            if (i < chapterList.size - 1) chapterList[i + 1] else null
                        if (!cacheStore.c(
                                chapter.prevChapter,
                                chapterDetailModelPrev
                            ) || !cacheStore.c(
                                chapter.nextChapter,
                                chapterDetailModelNext
                            )
                        ) {
                            // The copy keeps every other field and rebuilds each link from the
                            // neighbour's id, title and vip, or sets it to null at either end of
                            // the list.
                            val cacheChapter = chapter.copy(
                                prevChapter = if (chapterDetailModelPrev != null) {
                                    ChapterDetailModel(
                                        chapterDetailModelPrev.id,
                                        chapterDetailModelPrev.title,
                                        chapterDetailModelPrev.vip
                                    )
                                } else {
                                    null
                                },
                                nextChapter = if (chapterDetailModelNext != null) {
                                    ChapterDetailModel(
                                        chapterDetailModelNext.id,
                                        chapterDetailModelNext.title,
                                        chapterDetailModelNext.vip
                                    )
                                } else {
                                    null
                                }
                            )
                            // Overwrites the entry under the same chapter id key.
                            banStore.j(s.id.toString(), adapter.toJson(cacheChapter))
                        }
                    }
                }
            }
        }
    }

}
