/*
 * Sends book, chapter and comment complaints to the remote API and maps each response to an app
 * model, passing every Single through the same error resolver. Only a successful chapter complaint
 * changes local state: the chapter id is added to the book's cached shield list, and the shared
 * shield-list key is then invalidated.
 */
package com.elritix.data

import app.model.ComplaintChapter
import app.model.Message
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.ExceptionTransform
import repository.RankingRepository
import io.reactivex.Single as s_2

class BookReportDataRepository(val coreStore: CoreStore) :
    RankingRepository {
    /**
     * The middle argument is always 0 here; only the book id and type come from the caller.
     */
    override fun reportBook(bookId: Int, type: String): s_2<Message> {
        return coreStore.remoteProvider.api.reportBookContent(bookId, 0, type)
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    fun reportChapter(bookId: Int, chapterId: Int, type: Int): s_2<ComplaintChapter> {
        return coreStore.remoteProvider.api.submitChapterComplaint(bookId, chapterId, type)
            .map {
                // The cache is touched only when the server's status is true; a failed complaint
                // still has its response mapped and returned.
                if (it.data.status) {
                    // Add the chapter to the book's shield list and notify its listeners
                    val cache = coreStore.cache
                    val ids = UserDataRepository.shieldIds(cache, bookId)
                    if (ids.isNullOrEmpty()) {
                        UserDataRepository.saveShieldIds(cache, bookId, mutableListOf(chapterId))
                    } else {
                        // The stored ids are copied into a new list before appending, and an id
                        // already present is appended again.
                        val list = ArrayList<Int>()
                        list.addAll(ids)
                        list.add(chapterId)
                        UserDataRepository.saveShieldIds(cache, bookId, list)
                    }
                    // Runs only after the updated ids are saved, and only on a successful
                    // complaint.
                    RxStore.invalidate("book_shield_list")
                }
                com.bumptech.glide.e_2.t0(it)
            }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * Unlike reportChapter, a comment complaint changes no local cache.
     */
    override fun reportComment(category: Int, rankId: Int): s_2<ComplaintChapter> {
        return coreStore.remoteProvider.api.submitCommentComplaint(category, rankId)
            .map { com.bumptech.glide.e_2.t0(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }
}
