/*
 * Serves search screens from two sources held by dataSource: a search-history DAO on its database
 * for saved keywords, and its api for remote searches, filters, hot books and hot words. Each
 * remote call passes through ExceptionTransform.SingleErrorResolver before SearchMappers or
 * ModelMappers turn the network models into app models. dataSource.section() supplies the section
 * id used as a request argument, as a fallback filter and as part of the hot-words cache key.
 */
package com.elritix.data.search

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.ModelMappers
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.RxStore
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import app.book.model.SearchBook
import app.book.model.SearchFilter
import app.book.model.SearchHotBook
import entity.SearchKeyword
import java.util.concurrent.TimeUnit
import io.reactivex.Single as AsyncSingle
import io.reactivex.Flowable as AsyncStream
import app.comment.remote.CommentApi as SearchRepository
import app.model.Pagination
import datasource.SearchStore

class SearchDataRepository(val dataSource: SearchStore) : SearchRepository {

    /**
     * One day in milliseconds (86,400,000), the age after which getDrafts treats the saved hot
     * words as stale.
     */
    val cacheDurationMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    /**
     * Removes the single history entry matching s, while clearComments empties the whole table.
     */
    override fun deleteComment(s: String) {
        val dao = dataSource.database
            .searchHistoryDao()
        dao.delete(s)
    }

    /**
     * The section here is a fixed literal and does not depend on dataSource.section(), unlike the
     * other filter request in postComment.
     */
    override fun likeComment(keyword: String, count: Int): AsyncSingle<SearchFilter> {
        return dataSource.api
                .searchFilter(SearchModel(count, keyword = keyword, section = "7,9,13"))
                .compose(ExceptionTransform.SingleErrorResolver())
            .map { model: SearchFilterModel -> SearchMappers.searchFilter(model) }
    }

    override fun reportComment(keyword: String) {
        val dao = dataSource.database
            .searchHistoryDao()
        // Each keyword is wrapped in a SearchKeyword entity, and the DAO decides how a keyword
        // that is already saved is handled.
        dao.insert(SearchKeyword(keyword))
    }

    override fun getCommentIds(integer: Int?): AsyncStream<List<String>> {
        val dao = dataSource.database
            .searchHistoryDao()
        // A null limit falls back to 5 keywords, and the DAO's Flowable is returned without any
        // mapping.
        return dao.getKeywords(integer ?: 5)
    }

    override fun getCommentDetail(): AsyncSingle<SearchHotBook> {
        val it = dataSource.section()
        // The hot-book block keeps posId and title as they are and maps every book through the
        // same SearchMappers.searchBook used by the paged searches.
        return dataSource.api.searchHotBook(it)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model: SearchHotBookModel ->
                SearchHotBook(model.posId, model.title, model.books.map { book -> SearchMappers.searchBook(book) })
            }
    }

    override fun fetchComments(
        keyword: String,
        count: Int,
        hotFilter: String?,
        filter: String?,
        isFree: Boolean?,
        vip: String?,
        chapterCount: Int?,
        updateType: Int?
    ): AsyncSingle<Pagination<SearchBook>> {
        var newFilter = filter
        // A free-only search with no filter uses the section id instead: isFree=true with filter
        // "" or null sends section(); isFree false or null keeps filter as given, even null.
        if (isFree == true && (newFilter == null || newFilter.isEmpty())) {
            newFilter = dataSource.section().toString()
        }
        // chapterCount carries the status filter's id: the genre, tag and search filters all pass
        // their status there.
        return dataSource.api
                .searchBook(
                    SearchModel(
                        count,
                        keyword = keyword,
                        section = newFilter,
                        status = chapterCount,
                        order = updateType,
                        bookTag = vip,
                        groupId = hotFilter
                    )
                ).compose(ExceptionTransform.SingleErrorResolver())
            .map { page: PaginationModel<SearchBookModel> -> ModelMappers.pagination(page) { page.data.map { SearchMappers.searchBook(it) } } }
    }

    override fun postComment(
        i: Int,
        isFilter: Boolean,
        filter: String?,
        hotFilter: String?,
        vip: String?
    ): AsyncSingle<SearchFilter> {
        // The section stays null unless isFilter is true; then vip is used, falling back to the
        // section id when vip is null or empty, while filter itself goes to bookTag.
        var newfilter: String? = null
        if (isFilter) {
            newfilter = vip
            if (vip.isNullOrEmpty()) {
                newfilter = dataSource.section().toString()
            }
        }
        return dataSource.api
                .searchFilter(
                    SearchModel(
                        i,
                        keyword = "",
                        section = newfilter,
                        bookTag = filter,
                        groupId = hotFilter
                    )
                ).compose(ExceptionTransform.SingleErrorResolver())
            .map { model: SearchFilterModel -> SearchMappers.searchFilter(model) }
    }

    override fun getUserComments(bookName: String): AsyncSingle<Pagination<SearchBook>> {
        val id = dataSource.section()
        // The section id is read from dataSource on every call, and results are mapped page by
        // page exactly as in fetchComments.
        return dataSource.api
                .searchBookByName(SearchByBookNameModel(0, bookName = bookName, section = id))
                .compose(ExceptionTransform.SingleErrorResolver())
            .map { page: PaginationModel<SearchBookModel> -> ModelMappers.pagination(page) { page.data.map { SearchMappers.searchBook(it) } } }
    }

    override fun clearComments() {
        dataSource.database
            .searchHistoryDao().deleteAll()
    }

    override fun getDrafts(): AsyncStream<List<String>> {
        // The same "hot_words" key is passed to RxStore.invalidate below, which links a finished
        // refresh back to this stream.
        return RxStore.createFlowable("hot_words") {
            val id = dataSource.section()
            // The cache key includes the section, so each section keeps its own word list and
            // timestamp.
            val pair = dataSource.words("hot_words_$id")

            // Cached words are returned at once; a stale or empty cache is refreshed in the background.
            if (pair.first == 0L || System.currentTimeMillis() - pair.first > cacheDurationMillis) {
                // A zero timestamp means nothing has been saved yet; words saved 25 hours ago give
                // 90,000,000 ms > 86,400,000, so a fetch starts, saves under the section key and
                // then invalidates the stream.
                dataSource.api.searchHotWords()
                    .doOnSuccess { model: SearchHotModel ->
                        dataSource.saveWords(
                            "hot_words_$id",
                            model.words.toList()
                        )
                        RxStore.invalidate("hot_words")
                    }
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .subscribe()
            }

            // The cached list is returned at once even while a refresh is running, so the very
            // first load may emit whatever the store holds for an unsaved key.
            pair.second
        }
    }
}
