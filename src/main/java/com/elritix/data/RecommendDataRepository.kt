package com.elritix.data

import java.util.concurrent.TimeUnit
import app.model.EndPageBook
import app.model.EndPageChapterContent
import app.model.ImageInfo
import app.model.NewGenreGroup
import app.model.NewGenreItem
import app.model.NewGenreList
import app.model.Recommend
import app.model.StoreRecommend
import com.bumptech.glide.e_2
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import repository.UserRepository

/**
 * The recommendation lists (RepositoryProvider.createRecommendRepository): the position lists of
 * v1/recommend.get, the genre groups, a store section's "more" page, the book page's hot list and
 * the reader's end page. Lists are asked for in the user's language section.
 */
class RecommendDataRepository(val sources: CoreStore) : UserRepository {

    private val api get() = sources.remoteProvider.api

    private fun section(): Int = sources.cache.l()

    /** How long cached recommendations count as fresh (RecommendCacheSubscriber). */
    val cacheExpiry = TimeUnit.MINUTES.toMillis(5)

    /** The books recommended at one app position (v1/recommend.get). */
    override fun getUserBooks(tab: String, count: Int?, align: Int?): Single<Recommend> =
        api.getRecommendations(tab, section(), count)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { e_2.I0(it) }

    /** The genre groups (v1/recommend.tag_group_list). */
    override fun getUserLevel(count: Int?): Flowable<NewGenreList> =
        api.getTagGroupList(section())
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model ->
                NewGenreList(model.list.map { group ->
                    NewGenreGroup(group.item.map { NewGenreItem(it.groupId, it.groupImg, it.groupName, it.sort) }, group.title)
                })
            }
            .toFlowable()

    /** Books readers of this book also read (v1/book.hot_list). */
    override fun getUserBadges(id: Int, priority: Int?): Single<Recommend> =
        api.getHotBooks(id, priority)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { e_2.I0(it) }

    override fun getUserFollowers(tab: String, count: Int?, regular: Int?): Flowable<Recommend> =
        getUserBooks(tab, count, regular).toFlowable()

    fun fetchRecommendStream(tab: String, count: Int?): Flowable<Recommend> = getUserFollowers(tab, count, null)

    /** A store section's full list (v1/recommend.get_more). */
    override fun getUserProfile(tab: String, count: Int?): Single<StoreRecommend> =
        api.getMoreStoreRecommendations(tab, section())
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { e_2.N0(it) }

    /** One recommended book with its opening chapters for the reader's end page. */
    override fun getUserActivity(id: Int, prev: Int, size: Int?, count: Int?): Single<EndPageBook> =
        api.getRecommendWithContent("end_page", id, prev, size, count)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { m ->
                EndPageBook(
                    m.bookId, m.wordCount, m.label, m.status, m.subclassId, m.authorName, m.shortIntro, m.sectionId,
                    m.lastChapterId, m.lastChapterTitle, m.name, m.bookAddonIcon, m.intro, m.subclassName,
                    m.readNumber, m.cover?.let { ImageInfo(it.vert) }, m.totalRows, m.posId, m.continueChapterId,
                    m.badgeText, m.recommendText, m.chapters.map { EndPageChapterContent(it.id, it.title, it.content) },
                    m.score, m.totalPv
                )
            }

    /**
     * A new user's library starts with the books recommended for it (position "init_bookshelf"),
     * once: the start asks for it on every launch, and a book the user removed stays removed.
     */
    fun initBookLibrary(): Completable {
        val done = "init_bookshelf:${sources.getUserId()}"
        if (sources.cache.k(done, false)) return Completable.complete()
        return getUserBooks("init_bookshelf", null, null)
            .flatMapCompletable { recommend ->
                val shelf = BookShelfDataRepository(sources)
                Completable.concat(recommend.data.map { shelf.addToDefaultLibrary(it.id) })
            }
            .doOnComplete { sources.cache.r(done, true) }
    }
}
