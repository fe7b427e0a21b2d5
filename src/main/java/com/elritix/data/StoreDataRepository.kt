/*
 * Serves store and discovery data for TagRepository through the remote API and cache reached via
 * sources. One-shot queries are Single chains that fill a missing sex from cache.l(), pass errors
 * through ExceptionTransform.SingleErrorResolver and convert models with e_2 helpers. The two list
 * streams are buffered Flowables built from OnSubscribe objects that receive this repository, run
 * on the io scheduler and shuffle the books of "tj" sections. getChannelList keeps its own JSON
 * copy in the cache and calls the network only on refresh or when nothing usable is stored.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UpdateBookListModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.BackpressureStrategy
import app.model.Book
import app.model.DiscoverChannel
import app.model.DiscoverChannelList
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import repository.TagRepository
import io.reactivex.Flowable as DataStream
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * sources is public because the handler classes read repository.sources.cache and getUserId
 * through it.
 */
class StoreDataRepository(val sources: CoreStore) : TagRepository {

    /**
     * Five minutes in milliseconds: 300000.
     */
    val cacheDuration = TimeUnit.MINUTES.toMillis(5)
    val refreshDelay = TimeUnit.SECONDS.toMillis(0)

    /**
     * pageSize defaults to 12 and sex to cache.l(); the result keeps the list title and converts
     * each book with e_2.n0 in order.
     */
    override fun getTagBooks(
        section: Int,
        channelId: String,
        sex: Int?,
        pageSize: Int?
    ): Single<UpdateBookList> {
        return sources.remoteProvider.api
            .getUpdatedBookList(sex ?: sources.cache.l(),
                section,
                pageSize ?: 12,
                channelId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map({ it: UpdateBookListModel ->
                UpdateBookList(it.title, it.list.map { book -> e_2.n0(book) })
            })
    }

    override fun getTagInfo(id: Int, sex: Int?): Single<SubRecommend> = sources.remoteProvider.api
        .getItemRecommendations(id, sex ?: sources.cache.l())
        .compose(ExceptionTransform.SingleErrorResolver())
        .map({ e_2.O0(it) })

    /**
     * BUFFER queues every emission without limit if downstream is slow, and subscribeOn moves the
     * OnSubscribe work onto the io scheduler.
     */
    override fun getTagList(
        channelId: String,
        categoryId: Int?,
        refresh: Boolean
    ): DataStream<List<StoreRecommend>> {
        return DataStream.create<List<StoreRecommendModel>>(
            ExclusiveRecommendOnSubscribe(categoryId, this, channelId, refresh),
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())
            .map({
                // Only sections whose showType equals "tj" get a shuffled copy of their books,
                // leaving the source model untouched; the same list emitted twice can show two
                // orders.
                it.map { recommend ->
                    if (recommend.showType == "tj") {
                        val list = recommend.books.toMutableList()
                        list.shuffle()
                        e_2.N0(recommend.copy(books = list))
                    } else {
                        e_2.N0(recommend)
                    }
                }
            })
    }

    override fun getTagCount(channelId: String, sex: Int?): Single<SubRecommend> = sources.remoteProvider.api
        .getChannelIndex(channelId, sex ?: sources.cache.l())
        .compose(ExceptionTransform.SingleErrorResolver())
        .map({ e_2.O0(it) })

    /**
     * run makes the API the receiver so getGuessYouLike is called directly, with sex falling back
     * to cache.l() and page size to 12.
     */
    override fun getTagRanking(
        section: Int,
        sex: Int?,
        pageSize: Int?,
        channelId: String
    ): Single<List<Book>> = sources.remoteProvider.api.run {
        val sexValue = sex ?: sources.cache.l()
        val pageSizeValue = pageSize ?: 12
        getGuessYouLike(sexValue, section, pageSizeValue, channelId)
    }.compose(ExceptionTransform.SingleErrorResolver()).map(
        { list: List<BookModel> -> list.map { e_2.n0(it) } })

    /**
     * Follows the same path as getTagList, but the OnSubscribe receives typeId, refresh and
     * section instead of a channel.
     */
    override fun getTagHistory(
        typeId: Int?,
        refresh: Boolean,
        section: Int
    ): DataStream<List<StoreRecommend>> {
        return DataStream.create<List<StoreRecommendModel>>(
            NewTypeStoreRecommendOnSubscribe(
                typeId,
                this@StoreDataRepository,
                refresh,
                section
            ),
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io()).map({ storeRecommendModelList: List<StoreRecommendModel> ->
                storeRecommendModelList.map { storeRecommendModel: StoreRecommendModel ->
                    if (storeRecommendModel.showType == "tj") {
                        val mutableList: MutableList<BookModel> =
                            storeRecommendModel.books.toMutableList()
                        mutableList.shuffle()
                        e_2.N0(storeRecommendModel.copy(books = mutableList))
                    } else {
                        e_2.N0(storeRecommendModel)
                    }
                }
            })
    }

    /**
     * The page size is fixed at 10 and sex must be given; there is no cache fallback here.
     */
    override fun getTagSummary(section: Int, sex: Int): Single<StoreRecommend> =
        sources.remoteProvider.api.getDiscountBooks(
            section,
            10,
            sex
        )
            .compose(ExceptionTransform.SingleErrorResolver())
            .map {
                e_2.N0(
                    it
                )
            }

    fun getChannelList(refresh: Boolean): Single<DiscoverChannelList> {
        val type = sources.cache.l()
        val name = sources.cache.g()

        // The key joins the cache.l() and cache.g() values with no separator, so type 1 and "x"
        // give "discover_channel_list1x"; a blank string counts as nothing stored.
        val cacheJson = sources.cache.j("discover_channel_list$type$name", "")
        val cache: DiscoverChannelListModel? = if (!cacheJson.isBlank()) {
            // fromJson can return null, for example for a stored JSON null, which also sends the
            // call to the network.
            DiscoverChannelListModelJsonAdapter((sources.cache.a as CacheClient).moshi())
                .fromJson(cacheJson)
        } else {
            null
        }
        // refresh forces a network call even when a stored copy exists.
        val first = if (refresh || cache == null) {
            sources.remoteProvider.api.getChannelList(type)
                .compose(ExceptionTransform.SingleErrorResolver())
                .doOnSuccess {
                    // Only a successful response is written back; on failure the Single errors and
                    // the stored copy is not used as a fallback.
                    val json = DiscoverChannelListModelJsonAdapter((sources.cache.a as CacheClient).moshi())
                        .toJson(it)
                    sources.cache.q("discover_channel_list$type$name", json)
                }
        } else {
            Single.just(cache)
        }
        // Each channel keeps only its channelId and name, in the order received.
        return first.map { model -> DiscoverChannelList(model.list.map { DiscoverChannel(it.channelId, it.name) }) }
    }
}
