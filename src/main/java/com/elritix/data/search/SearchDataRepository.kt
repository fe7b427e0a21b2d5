package com.elritix.data.search

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.ModelMappers
import com.facebook.appevents.cloudbridge.b_2
import com.google.android.play.core.appupdate.h_2
import com.google.android.play.core.assetpacks.s0_2
import com.google.android.play.core.internal.a_2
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
import io.reactivex.internal.operators.single.i_2
import java.util.concurrent.TimeUnit
import local.LocalSearchSource
import io.reactivex.Single as AsyncSingle
import io.reactivex.Flowable as AsyncStream
import remote.SearchApi
import app.comment.remote.CommentApi as SearchRepository
import shared.PaginatedData
import store.DataStore

class SearchDataRepository(val dataSource: DataStore) : SearchRepository {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    val cacheDurationMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    override fun deleteComment(s: String) {
        // These casts throw ClassCastException if the data store was built with other source
        // types. Every method here relies on them.
        val dao = (((dataSource.localSource as LocalSearchSource).databaseHolder as h_2).c as AppDataBase)
            .searchHistoryDao()
        dao.delete(s)
    }

    override fun likeComment(keyword: String, count: Int): AsyncSingle<SearchFilter> {
        return i_2(
            ((dataSource.remoteSource as s0_2).b as SearchApi)
                .searchFilter(SearchModel(count, keyword = keyword, section = "7,9,13"))
                .compose(ExceptionTransform.SingleErrorResolver())
        ) { model: SearchFilterModel -> b_2.G(model) }
    }

    override fun reportComment(keyword: String) {
        val dao = (((dataSource.localSource as LocalSearchSource).databaseHolder as h_2).c as AppDataBase)
            .searchHistoryDao()
        dao.insert(SearchKeyword(keyword))
    }

    override fun getCommentIds(integer: Int?): AsyncStream<List<String>> {
        val dao = (((dataSource.localSource as LocalSearchSource).databaseHolder as h_2).c as AppDataBase)
            .searchHistoryDao()
        // A null limit falls back to 5 keywords.
        return dao.getKeywords(integer ?: 5)
    }

    override fun getCommentDetail(): AsyncSingle<SearchHotBook> {
        val it = (dataSource.cacheSource as a_2).d()
        return ((dataSource.remoteSource as s0_2).b as SearchApi).searchHotBook(it)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model: SearchHotBookModel ->
                SearchHotBook(model.id, model.name, model.books.map { book -> b_2.F(book) })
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
    ): AsyncSingle<PaginatedData<SearchBook>> {
        var newFilter = filter
        // A non-empty filter always wins. An empty string is treated like null, and the cache
        // value is used only for free searches.
        if (isFree == true && (newFilter == null || newFilter.isEmpty())) {
            newFilter = (dataSource.cacheSource as a_2).d().toString()
        }
        return i_2(
            ((dataSource.remoteSource as s0_2).b as SearchApi)
                .searchBook(
                    SearchModel(
                        count,
                        keyword = keyword,
                        section = newFilter,
                        status = null,
                        chapterCount = chapterCount,
                        order = updateType,
                        vip = vip,
                        sign = hotFilter,
                        tagIds = null,
                        tags = null
                    )
                ).compose(ExceptionTransform.SingleErrorResolver())
        ) { page: PaginationModel<SearchBookModel> -> ModelMappers.pagination(page) { page.data.map { b_2.F(it) } } }
    }

    override fun postComment(
        i: Int,
        isFilter: Boolean,
        filter: String?,
        hotFilter: String?,
        vip: String?
    ): AsyncSingle<SearchFilter> {
        var newfilter: String? = null
        // When isFilter is false, the section is sent as null whatever vip holds.
        if (isFilter) {
            newfilter = vip
            if (vip.isNullOrEmpty() && vip == null) {
                newfilter = (dataSource.cacheSource as a_2).d().toString()
            }
        }
        return i_2(
            ((dataSource.remoteSource as s0_2).b as SearchApi)
                .searchFilter(
                    SearchModel(
                        i,
                        keyword = "",
                        section = newfilter,
                        vip = filter,
                        sign = hotFilter,
                        tagIds = null,
                        tags = null
                    )
                ).compose(ExceptionTransform.SingleErrorResolver())
        ) { model: SearchFilterModel -> b_2.G(model) }
    }

    override fun getUserComments(bookName: String): AsyncSingle<PaginatedData<SearchBook>> {
        val id = (dataSource.cacheSource as a_2).d()
        return i_2(
            ((dataSource.remoteSource as s0_2).b as SearchApi)
                .searchBookByName(SearchByBookNameModel(0, bookName = bookName, section = id))
                .compose(ExceptionTransform.SingleErrorResolver())
        ) { page: PaginationModel<SearchBookModel> -> ModelMappers.pagination(page) { page.data.map { b_2.F(it) } } }
    }

    /**
     * This removes every stored keyword, not just those shown by getCommentIds.
     */
    override fun clearComments() {
        (((dataSource.localSource as LocalSearchSource).databaseHolder as h_2).c as AppDataBase)
            .searchHistoryDao().deleteAll()
    }

    override fun getDrafts(): AsyncStream<List<String>> {
        // The block runs again whenever the same key is refreshed. This key must match the one
        // passed to RxStore.refresh below, or new words are never emitted.
        return RxStore.observe("hot_words") {
            val id = (dataSource.cacheSource as a_2).d()
            // The cache key includes the value from d(), so each such value keeps its own word
            // list and timestamp.
            val pair = (dataSource.cacheSource as a_2).a("hot_words_$id")

            // Cached words are returned at once; a stale or empty cache is refreshed in the background.
            if (pair.first == 0L || System.currentTimeMillis() - pair.first > cacheDurationMillis) {
                ((dataSource.remoteSource as s0_2).b as SearchApi).searchHotWords()
                    .doOnSuccess { model: SearchHotModel ->
                        (dataSource.cacheSource as a_2).f(
                            "hot_words_$id",
                            model.words.toList()
                        )
                        // This runs only after the new words are cached, so the re-run block reads
                        // a fresh timestamp and skips another network request.
                        RxStore.refresh("hot_words")
                    }
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .subscribe()
            }

            // The cached list is returned even when a refresh has just started, so the first
            // emission may be old or empty.
            pair.second
        }
    }
}
