/*
 * Turns a list of home-page recommendation floors, plus an appended list of extra books, into
 * Epoxy models for a grid where a span size of 12 fills a row. It also forwards item clicks and
 * visibility changes to listeners set from outside. The public update methods (setHomePage, the
 * three showLoadMore methods, addMoreBooks, refreshData) first change the controller's own state:
 * recommendList, moreBooks, moreTitle and three load-more flags. They then call setData, which
 * stores both arguments and requests a rebuild that runs buildModels. buildModels walks the floors
 * in order, picks a layout per floor type and keeps a running page-wide item counter for analytics
 * data, then appends the extra books and at most one load-more footer. Every model callback
 * funnels through onItemClicked, onItemVisibleChangeListener, onItemFullVisibleChangeListener or
 * onBannerVisibleChangeListener, and each of these does nothing while its listener is null.
 */
package app.framework.common.ui.home

import util.DensityUtils
import app.framework.common.ui.home.epoxy_models.BookGridItemModel_
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel_
import app.framework.common.ui.home.epoxy_models.BookLikeItemModel_
import app.framework.common.ui.home.epoxy_models.BookListItemModel_
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel_
import app.framework.common.ui.home.epoxy_models.BookListSmallItemModel_
import app.framework.common.ui.home.epoxy_models.BookRankingItemModel_
import app.framework.common.ui.home.epoxy_models.BookRankingSmallItemModel_
import app.framework.common.ui.home.epoxy_models.CarouselPagerSnapModel_
import app.framework.common.ui.home.epoxy_models.ChannelsItemModel_
import app.framework.common.ui.home.epoxy_models.ChannelsWithTitleItemModel_
import app.framework.common.ui.home.epoxy_models.HomeBannerItemModel_
import app.framework.common.ui.home.epoxy_models.HomeSpaceItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import app.framework.common.ui.home.epoxy_models.TitleItemModel_
import app.framework.common.ui.home.epoxy_models.TitleLikeItem_
import app.framework.common.ui.home.epoxy_models.TopTagsItemModel_
import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel_
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import kotlin.Pair
import app.model.Book
import app.model.StoreRecommend
import ui.ItemSpacingDecoration

/**
 * 首页epoxy controller
 */
class HomeController(private val pageName: String) : Typed2EpoxyController<List<StoreRecommend>?, Pair<List<Book>, String>>() {

    /**
     * 点击回调
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * 描述可见性变化
     */
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * 描述完全可见性变化
     */
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    /**
     * banner可见性变化
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String,String) -> Unit)? = null

    /**
     * 首页推荐数据列表
     */
    private val recommendList = mutableListOf<StoreRecommend>()

    /**
     * 更多猜你喜欢的数据
     */
    private val moreBooks= mutableListOf<Book>()

    /**
     * 更多猜你喜欢的标题
     */
    private var moreTitle = ""

    /**
     * When true, buildModels adds a loading footer, unless a failed or ended footer takes
     * precedence; resetLoadMoreState clears it.
     */
    private var showLoadMore = false

    /**
     * Read only when moreBooks is non-empty; with no extra books the ended footer is never added,
     * even when this is true.
     */
    private var showLoadMoreEnded = false

    /**
     * Wins over showLoadMore in both footer branches of buildModels, but yields to
     * showLoadMoreEnded once extra books exist.
     */
    private var showLoadMoreFailed = false

    /**
     * 一行显示1个
     */
    val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }

    /**
     * 一行显示2个
     */
    private val spanSize6 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 6 }

    /**
     * 一行显示4个
     */
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }

    /**
     * 一行显示3个
     */
    private val spanSize4 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }

    /**
     * Copies the floors into recommendList so later rebuilds from the load-more methods can reuse
     * them, clears all load-more flags, and rebuilds with the new floors and the current extra
     * books, which this method leaves untouched.
     */
    fun setHomePage(list: List<StoreRecommend>) {
        recommendList.clear()
        recommendList.addAll(list)
        resetLoadMoreState()
        // The passed list itself goes to setData, while every later call passes recommendList;
        // after the copy above both hold the same floors.
        setData(list, moreBooks to moreTitle)
    }

    /**
     * Only sets this flag; a failed or ended flag set earlier stays set and still wins in
     * buildModels, so going from failed back to loading needs resetLoadMoreState, or a method that
     * calls it, first.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(recommendList, moreBooks to moreTitle)
    }

    /**
     * Has a visible effect only once moreBooks holds at least one book, because the ended footer
     * is added only in the non-empty branch of buildModels.
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(recommendList, moreBooks to moreTitle)
    }
    /**
     * Shown whether or not extra books exist; when there are none it replaces the loading footer.
     */
    fun showLoadMoreFailed(){
        showLoadMoreFailed = true
        setData(recommendList, moreBooks to moreTitle)
    }
    /**
     * Runs on every rebuild requested by setData, with data as the floor list (null adds no
     * floors) and data2 as the extra books and their title. indexInPage counts items placed by
     * earlier floors, so each book's analytics data gets its position on the whole page. For
     * example, a first floor with 3 books and a second with 4 gives the second floor's books page
     * positions 3 to 6. Epoxy diffs models by id, so changing the id strings changes which views
     * are treated as the same item.
     */
    override fun buildModels(
        data: List<StoreRecommend>?,data2: Pair<List<Book>, String>
    ) {
        var indexInPage = 0
        // index is the floor's position in data; it goes to getTitleModel, where 0 adds a margin,
        // and into each ItemSensorData as the floor index.
        data?.forEachIndexed{ index,recommend ->
            when (recommend.type) {
                // Types 105 and 106 add the floor title, then two books per row with span 6; an
                // empty floor adds nothing here but still gets the spacer below it.
                105, 106 -> if (recommend.books.isNotEmpty()) {
                    getTitleModel(recommend,index)
                    // bookPos is the position inside this floor, and bookPos + indexInPage is the
                    // position on the page; realPos is set to bookPos.
                    recommend.books.forEachIndexed { bookPos, book ->
                        val bookItem = BookListLiteItemModel_().id(
                            "bookListLiteItem ${book.id} ${recommend.posId} ${recommend.type} $pageName"
                        ).book(book).recommend(
                            recommend
                        ).sensorData(
                            ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage,index,
                                recommend.posId.toString()
                            )
                        )
                            .realPos(bookPos)
                            .spanSizeOverride(spanSize6)
                            .listener { b, r, s, sensorData ->
                                onItemClicked(1, b.id.toString() to r, s, sensorData)
                            }
                            .visibleChangeListener { visible, sensorData ->
                                onItemVisibleChangeListener(visible, sensorData)
                            }
                            .fullVisibleChangeListener { visible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                            }
                        add(bookItem)
                    }
                    // Advances the page counter by the book count, so the next floor's positions
                    // continue where this one ends.
                    indexInPage += recommend.books.size
                }
                // Type 109 shows all banners in one full-width banner model with no title; a
                // banner click is passed on with type 7, and visibility reports go to the banner
                // listener with the literal "2" as first argument.
                109 -> {
                    if (recommend.banners.isEmpty()) {
                        // Returning from the forEachIndexed lambda ends only this floor's
                        // iteration, so an empty floor here gets no model and no spacer below it.
                        return@forEachIndexed
                    }
                    // When the banner floor comes first, an extra full-width spacer is added above
                    // it; otherwise floor spacers are only added below each floor.
                    if (index == 0) {
                        add(
                            HomeSpaceItemModel_()
                                .id("homeSpaceItem ${recommend.posId} ${recommend.type} $pageName")
                                .spanSizeOverride(defaultSpanSize)
                        )
                    }
                    add(
                        HomeBannerItemModel_()
                            .id("homeBannerItem ${recommend.posId} ${recommend.type} $pageName")
                            .banners(recommend.banners)
                            .listener { _, banner -> onItemClicked(7, banner) }
                            .visibleChangeListener { banner, _, visible ->
                                onBannerVisibleChangeListener("2", banner.id, banner.popPosition, visible, banner.eventId, banner.groupId)
                            }
                            .spanSizeOverride(defaultSpanSize)
                    )
                    // Counts each banner as one page position, even though all of them share one
                    // model.
                    indexInPage += recommend.banners.size
                }
                // Type 116 shows the first book as a full-width small list row and the rest as
                // span-3 small grid cells, four per row; for 5 books that is one row, then four
                // cells with realPos 0 to 3.
                116 -> {
                    if (recommend.books.isEmpty()) {
                        return@forEachIndexed
                    }
                    getTitleModel(recommend,index)
                    recommend.books.forEachIndexed { bookPos, book ->
                        if (bookPos < 1) {
                            val bookItem = BookListSmallItemModel_().id(
                                "bookListSmallItem ${book.id} ${recommend.posId} ${recommend.type} $pageName"
                            ).book(book).recommend(
                                recommend
                            ).sensorData(
                                ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage,index,
                                    recommend.posId.toString()
                                )
                            )
                                .realPos(bookPos)
                                .spanSizeOverride(defaultSpanSize)
                                .listener { b, r, s, sensorData ->
                                    onItemClicked(1, b.id.toString() to r, s, sensorData)
                                }
                                .visibleChangeListener { visible, sensorData ->
                                    onItemVisibleChangeListener(visible, sensorData)
                                }
                                .fullVisibleChangeListener { visible, sensorData ->
                                    onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                                }

                            add(bookItem)
                        } else {
                            // Grid cells use realPos bookPos - 1, so they count from 0 after the
                            // leading row, while the sensor data keeps the unshifted bookPos.
                            val bookItem = BookGridSmallItemModel_().id(
                                "bookGridSmallItem ${book.id} ${recommend.posId} ${recommend.type} $pageName"
                            ).book(book).recommend(
                                recommend
                            ).sensorData(
                                ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage,index,
                                    recommend.posId.toString()
                                )
                            )
                                .realPos(bookPos - 1)
                                .spanSizeOverride(spanSize3)
                                .listener { b, r, s, sensorData ->
                                    onItemClicked(1, b.id.toString() to r, s, sensorData)
                                }
                                .visibleChangeListener { visible, sensorData ->
                                    onItemVisibleChangeListener(visible, sensorData)
                                }
                                .fullVisibleChangeListener { visible, sensorData ->
                                    onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                                }
                            add(bookItem)
                        }
                    }
                    indexInPage += recommend.books.size
                }
                // Type 128 adds one streamer model per banner with no title, two per row via span
                // 6; a click is passed on with type 6 and the banner.
                128 -> if (recommend.banners.isNotEmpty()) {
                    // streamer is the current banner, and bannerPos becomes its realPos.
                    recommend.banners.forEachIndexed { bannerPos, streamer ->
                        add(
                            TopicStreamerItemModel_()
                                .id("topicStreamerItem ${recommend.type} ${recommend.name} ${recommend.posId} $pageName")
                                .posId(recommend.posId.toString())
                                .realPos(bannerPos)
                                .listener { posId, banner ->
                                    onItemClicked(6, banner)
                                }
                                .banner(streamer)
                                .spanSizeOverride(spanSize6)
                                .visibleChangeListener { visible, banner ->
                                    onBannerVisibleChangeListener("2", banner.id, banner.popPosition, visible, banner.eventId, banner.groupId)
                                }
                        )
                    }
                    // Each banner counts as one page position for the floors that follow.
                    indexInPage += recommend.banners.size
                }
                // Type 130 adds the title, then puts all of the floor's books into one horizontal
                // carousel built with carouselNoSnapBuilder.
                130 -> {
                    if (recommend.books.isEmpty()) {
                        return@forEachIndexed
                    }
                    getTitleModel(recommend,index)
                    // Inside this lambda the receiver is the carousel builder, so the controller's
                    // listeners and span size are reached with this@HomeController.
                    carouselNoSnapBuilder {
                        id("carouselNoSnapBuilder ${recommend.type} ${recommend.name} ${recommend.posId}")
                        paddingDp(0)
                        scrollTo0(true)
                        // The decoration gets 20 at start and end, 12 between items, 12 on top and
                        // nothing below or between rows.
                        itemDecoration(
                            ItemSpacingDecoration(ItemSpacingDecoration.Builder().apply {
                                startSpacing = 20
                                endSpacing = 20
                                horizontalSpacing = 12
                                verticalSpacing = 0
                                topSpacing = 12
                                bottomSpacing = 0
                            })
                        )
                        recommend.books.forEachIndexed { bookPos, book ->
                            add(
                                BookRankingItemModel_()
                                    .id("bookRankingItem ${recommend.type} ${book.id} ${recommend.posId}")
                                    .book(book)
                                    .recommend(recommend)
                                    .sensorData(
                                        ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage, index,
                                            recommend.posId.toString()
                                        )
                                    )
                                    .visibleChangeListener { visible, sensorData ->
                                        this@HomeController.onItemVisibleChangeListener(visible, sensorData)
                                    }
                                    .fullVisibleChangeListener { visible, sensorData ->
                                        this@HomeController.onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                                    }
                                    .listener { b, r, s, sensorData ->
                                        this@HomeController.onItemClicked(1, b.id.toString() to r, s, sensorData)
                                    }
                            )
                        }
                        // The carousel itself fills the whole grid row; the books inside it are
                        // laid out by the carousel, not by this grid.
                        spanSizeOverride(this@HomeController.defaultSpanSize)
                    }
                    // The counter still advances by one position per book, although all of them
                    // sit in a single row.
                    indexInPage += recommend.books.size
                }
                // Types 113 and 114 go through getModels with no leading list rows, so every book
                // is a span-4 grid cell; getModels returns the updated counter.
                113, 114 -> indexInPage = getModels(recommend, 0, index, indexInPage)
                // Type 123 shows the first two books as full-width list rows and the rest as grid
                // cells.
                123 -> indexInPage = getModels(recommend, 2, index, indexInPage)
                // Type 124 adds the title, then puts every book in a span-3 small grid cell, four
                // per row, with realPos equal to bookPos.
                124 -> {
                    if (recommend.books.isEmpty()) {
                        return@forEachIndexed
                    }
                    getTitleModel(recommend,index)
                    recommend.books.forEachIndexed { bookPos, book ->
                        val bookItem = BookGridSmallItemModel_().id(
                            "bookGridSmallItem ${book.id} ${recommend.posId} ${recommend.type} $pageName"
                        ).book(book).recommend(
                            recommend
                        ).sensorData(
                            ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage,index,
                                recommend.posId.toString()
                            )
                        )
                            .realPos(bookPos)
                            .spanSizeOverride(spanSize3)
                            .listener { b, r, s, sensorData ->
                                onItemClicked(1, b.id.toString() to r, s, sensorData)
                            }
                            .visibleChangeListener { visible, sensorData ->
                                onItemVisibleChangeListener(visible, sensorData)
                            }
                            .fullVisibleChangeListener { visible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                            }
                        add(bookItem)
                    }
                    indexInPage += recommend.books.size
                }
                // Type 101 takes the same all-grid path as 113 and 114.
                101 -> indexInPage = getModels(recommend, 0, index, indexInPage)
                // Type 102 adds the title, then one full-width list row per book.
                102 -> if (recommend.books.isNotEmpty()) {
                    getTitleModel(recommend,index)
                    recommend.books.forEachIndexed { bookPos, book ->
                        val bookItem = BookListItemModel_().id(
                            "bookListItem ${book.id} ${recommend.posId} ${recommend.type} $pageName"
                        ).book(book).recommend(
                            recommend
                        ).sensorData(
                            ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage,index,
                                recommend.posId.toString()
                            )
                        )
                            .realPos(index)
                            .spanSizeOverride(defaultSpanSize)
                            .listener { b, r, s, sensorData ->
                                onItemClicked(1, b.id.toString() to r, s, sensorData)
                            }
                            .visibleChangeListener { visible, sensorData ->
                                onItemVisibleChangeListener(visible, sensorData)
                            }
                            .fullVisibleChangeListener { visible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                            }
                        add(bookItem)
                    }
                    indexInPage += recommend.books.size
                }
                // Type 103 shows one full-width list row, then grid cells for the remaining books.
                103 -> indexInPage = getModels(recommend, 1, index, indexInPage)
                // Type 133 adds the title and a single full-width tags model; a tag click is
                // passed on with type 9, and the counter advances by the number of tags.
                133 -> if (recommend.topTags.isNotEmpty()) {
                    getTitleModel(recommend,index)
                    add(
                        TopTagsItemModel_()
                            .id("topTagsItem ${recommend.type} ${recommend.name} ${recommend.posId} $pageName")
                            .recommend(recommend)
                            .listener { onItemClicked(9, it) }
                            .spanSizeOverride(defaultSpanSize)
                    )
                    indexInPage += recommend.topTags.size
                }
                // Type 134 adds one full-width channels model with no title; a click passes its
                // two values on as a Pair with type 10, and each channel counts as one page
                // position.
                134 -> if (recommend.channels.isNotEmpty()) {
                    add(
                        ChannelsItemModel_()
                            .id("channelsItem ${recommend.posId} ${recommend.type} $pageName")
                            .recommend(recommend)
                            .listener { first, second -> onItemClicked(10, first to second) }
                            .spanSizeOverride(defaultSpanSize)
                    )
                    indexInPage += recommend.channels.size
                }
                // Type 135 adds the title, then builds the ranking models first and hands them to
                // a pager-snap carousel that fills a full row.
                135 -> {
                    if (recommend.books.isEmpty()) {
                        return@forEachIndexed
                    }
                    getTitleModel(recommend,index)
                    // mapIndexed only returns the models and does not add them to the controller;
                    // the carousel added below is the only model placed in the grid, and each
                    // inner model carries a span override that returns 1.
                    val bookModels = recommend.books.mapIndexed { bookPos, book ->
                        BookRankingSmallItemModel_()
                            .id("BookRankingSmallItemModel ${recommend.type} $index ${book.id}")
                            .book(book)
                            .recommend(recommend)
                            .realPos(bookPos)
                            .sensorData(
                                ItemSensorData(book.id.toString(), bookPos, bookPos + indexInPage, index,
                                    recommend.posId.toString()
                                )
                            )
                            .listener { b, r, sensorData ->
                                onItemClicked(1, b.id.toString() to r, sensor = sensorData)
                            }
                            .visibleChangeListener { visible, itemSensorData ->
                                onItemVisibleChangeListener(visible, itemSensorData)
                            }
                            .fullVisibleChangeListener { visible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                            }
                            .spanSizeOverride { _, _, _ -> 1 }
                    }
                    // Uses the same spacing as type 130, except 20 on top and 16 below.
                    add(
                        CarouselPagerSnapModel_()
                            .id("carouselPagerSnap ${recommend.type} ${recommend.name} ${recommend.posId}")
                            .paddingDp(0)
                            .scrollTo0(true)
                            .itemDecoration(
                                ItemSpacingDecoration(ItemSpacingDecoration.Builder().apply {
                                    startSpacing = 20
                                    endSpacing = 20
                                    horizontalSpacing = 12
                                    verticalSpacing = 0
                                    topSpacing = 20
                                    bottomSpacing = 16
                                })
                            )
                            .models(bookModels)
                            .spanSizeOverride(defaultSpanSize)
                    )
                    indexInPage += recommend.books.size
                }
                // Type 136 adds one full-width channels-with-title model but is keyed on banners:
                // it is skipped when banners is empty, and the counter advances by banners.size; a
                // click is passed on with type 10, as in type 134.
                136 -> if (recommend.banners.isNotEmpty()) {
                    add(
                        ChannelsWithTitleItemModel_()
                            .id("channelsWithTitleItem ${recommend.posId} ${recommend.type} $pageName")
                            .recommend(recommend)
                            .listener { first, second -> onItemClicked(10, first to second) }
                            .spanSizeOverride(defaultSpanSize)
                    )
                    indexInPage += recommend.banners.size
                }
                else -> indexInPage = getModels(recommend, 0, index, indexInPage)
            }
            // 楼层之间的间隔
            add(HomeSpaceItemModel_().id("homeSpaceItem floor $index $pageName").spanSizeOverride(defaultSpanSize))
        }
        // These locals shadow the fields of the same names; every setData call in this class
        // passes the moreBooks field and moreTitle, so they hold the same values.
        val moreBooks: List<Book> = data2.first
        val moreTitle = data2.second

        // With no extra books only a failed or a loading footer can appear, with failed checked
        // first; the ended flag is ignored here.
        if (moreBooks.isEmpty()) {
            if (showLoadMoreFailed) {
                add(
                    LoadMoreFailedItemModel_()
                        .id("LoadMoreFailedId")
                        .spanSizeOverride(defaultSpanSize)
                )
            } else if (showLoadMore) {
                add(
                    LoadMoreViewItemModel_()
                        .id("LoadMoreViewId")
                        .spanSizeOverride(defaultSpanSize)
                )
            }
        }

        // Extra books get a full-width title row, then one full-width row per book.
        if (moreBooks.isNotEmpty()) {
            add(TitleLikeItem_().id("MoreBooksId").title(moreTitle).spanSizeOverride(defaultSpanSize))

            // Page positions continue after the last floor, moreBooksIndex fills the floor-index
            // slot, and "10000" stands where floors pass their posId. A book click passes the book
            // id paired with "0" and the flag "guess", a title click is passed on with type 8, and
            // these rows set no full-visibility listener.
            moreBooks.forEachIndexed { moreBooksIndex, book ->
                add(BookLikeItemModel_().id("bookLikeItem ${book.id} ${pageName}")
                    .book(book)
                    .sensorData(
                        ItemSensorData(book.id.toString(), moreBooksIndex, moreBooksIndex + indexInPage,moreBooksIndex,
                            "10000"
                        )
                    )
                    .titleClickListener { title, time -> onItemClicked(8, title to time) }
                    .listener { b, s -> onItemClicked(1, b.id.toString() to "0", "guess", s) }
                    .visibleChangeListener { visible, sensorData -> onItemVisibleChangeListener(visible, sensorData)
                    }
                    .spanSizeOverride(defaultSpanSize)
                )
            }

            // After the extra books, ended beats failed and failed beats loading, so one footer at
            // most is added; with ended and loading both set, only the ended footer shows.
            if (showLoadMoreEnded) {
                add(
                    LoadMoreEndedItemModel_()
                        .id("LoadMoreEndedId")
                        .spanSizeOverride(defaultSpanSize)
                )
            } else if (showLoadMoreFailed) {
                add(
                    LoadMoreFailedItemModel_()
                        .id("LoadMoreFailedId")
                        .spanSizeOverride(defaultSpanSize)
                )
            } else if (showLoadMore) {
                add(
                    LoadMoreViewItemModel_()
                        .id("LoadMoreViewId")
                        .spanSizeOverride(defaultSpanSize)
                )
            }
        }
    }

    /**
     * 获取普通列表/轮播样式中标题模型
     */
    private fun getTitleModel(recommend: StoreRecommend,position:Int) {
        // Builds a full-width title row for a floor; only the first floor (position 0) gets a 16
        // dp margin, converted to pixels, and a click forwards whatever the title model reports
        // with type 0.
        val viewModel = TitleItemModel_().id(
            "titleItem ${recommend.type} ${recommend.name} ${recommend.posId}"
        ).recommend(recommend)
        if (position == 0) {
            viewModel.margin(DensityUtils.dpToPx(16))
        }
        viewModel.listener {
            onItemClicked(type = 0, data = it)
        }.spanSizeOverride(defaultSpanSize)
        add(viewModel)
    }

    /**
     * 获取列表样式中小说行卡片模型
     */
    private fun getModels(
        recommend: StoreRecommend,
        topCount: Int,
        index: Int,
        offset: Int
    ): Int {
        // Shared layout for several floor types: the first topCount books become full-width list
        // rows and the rest become span-4 grid cells, three per row. An empty floor adds nothing,
        // not even a title, and returns offset unchanged. For example, topCount 1, offset 10 and 4
        // books give one list row, then three cells with realPos 0 to 2, page positions 10 to 13,
        // and a return value of 14.
        val bookCount = recommend.books.size
        if (bookCount == 0) {
            return offset
        }

        getTitleModel(recommend,index)

        // A topCount of 0 makes every book a grid cell; a topCount at or above the book count
        // makes every book a list row.
        recommend.books.forEachIndexed { bookIndex, book ->
            if (bookIndex < topCount) {
                add(
                    BookListItemModel_().id(
                        "bookListItem ${book.id} ${recommend.posId} $pageName"
                    ).book(book).recommend(
                        recommend
                    ).sensorData(
                        ItemSensorData(book.id.toString(), bookIndex, bookIndex + offset,index,
                            recommend.posId.toString()
                        )
                    )
                        .realPos(bookIndex)
                        .spanSizeOverride(defaultSpanSize)
                        .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                        .visibleChangeListener { visible, sensorData -> onItemVisibleChangeListener(visible, sensorData) }
                        .fullVisibleChangeListener { visible, sensorData ->
                            onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                        }
                )
            } else {
                // Subtracting topCount makes realPos count from 0 again for the grid part, while
                // the sensor data keeps bookIndex.
                add(
                    BookGridItemModel_().id(
                        "bookGridItem ${book.id}  ${recommend.posId} $pageName"
                    ).book(book).recommend(
                        recommend
                    ).sensorData(
                        ItemSensorData(book.id.toString(), bookIndex, bookIndex + offset,index,
                            recommend.posId.toString()
                        )
                    )
                        .realPos(bookIndex - topCount)
                        .spanSizeOverride(spanSize4)
                        .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                        .visibleChangeListener { visible, sensorData ->
                            onItemVisibleChangeListener(visible, sensorData)
                        }
                        .fullVisibleChangeListener { visible, sensorData ->
                            onItemFullVisibleChangeListener(sensorData.indexInPage.toString(), visible, sensorData.recommendIndex ?: 0)
                        }
                )
            }
        }
        return offset + bookCount
    }

    /**
     * Drops the extra books and all load-more flags, keeps the stored floors and moreTitle, and
     * rebuilds.
     */
    fun refreshData() {
        moreBooks.clear()
        resetLoadMoreState()
        setData(recommendList, moreBooks to moreTitle)
    }

    /**
     * Only clears the flags and does not call setData, so the change shows on the next rebuild;
     * inside this class it is always followed by a setData call.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * 添加猜你喜欢的数据
     */
    fun addMoreBooks(books: List<Book>, title: String) {
        // Appends instead of replacing, so successive batches of extra books build up until
        // refreshData clears them, while the title is replaced each time. Clearing the flags
        // removes the loading or failed footer from the rebuilt list.
        moreBooks.addAll(books)
        moreTitle = title
        resetLoadMoreState()
        setData(recommendList, moreBooks to moreTitle)
    }

    /**
     * Counts only the appended extra books, not items from the floors.
     */
    fun getMoreBooksSize(): Int {
        return moreBooks.size
    }

    fun hasMoreBooks(): Boolean {
        return moreBooks.isNotEmpty()
    }
    /**
     * Single exit for all model clicks: type tells which kind of item was clicked (for example 1
     * for books, 7 for type 109 banners), data carries that item's value, and flag and sensor are
     * optional. Nothing happens while no listener is set.
     */
    internal fun onItemClicked(
        type: Int, data: Any? = null, flag: String? = null, sensor: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(type, data, flag, sensor)
    }

    /**
     * Passing null removes the click listener.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    /**
     * Book models call this with the item's page position as text and its floor index, which
     * defaults to 0 when the sensor data has none.
     */
    internal fun onItemFullVisibleChangeListener(
        bookId: String, visible: Boolean, recommendIndex: Int
    ) {
        bookItemFullVisibleChangeListener?.invoke(bookId, visible, recommendIndex)
    }

    fun setOnBookItemFullVisibleChangeListener(
        listener: ((String, Boolean, Int) -> Unit)?
    ) {
        bookItemFullVisibleChangeListener = listener
    }

    /**
     * Forwards visibility changes of floor books and extra books together with their
     * ItemSensorData.
     */
    internal fun onItemVisibleChangeListener(visible: Boolean, sensor: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible, sensor)
    }

    /**
     * Passing null stops visibility reports.
     */
    fun setOnBookItemVisibleChangeListener(
        listener: ((Boolean, ItemSensorData) -> Unit)?
    ) {
        bookItemVisibleChangeListener = listener
    }

    /**
     * banner可见性变化
     */
    private fun onBannerVisibleChangeListener(banner:String,pos:String,bookType:String,visible: Boolean, indexInPage: String,posId: String) {
        // Forwards the six values unchanged and in order; callers pass the literal "2", then the
        // banner's id, popPosition, the visibility, eventId and groupId in those slots.
        bannerItemVisibleChangeListener?.invoke(banner,pos,bookType,visible, indexInPage,posId)
    }
    /**
     * Receives the visibility reports of type 109 and type 128 banners; passing null stops them.
     */
    fun setOnBannerVisibleChangeListener(
        listener: ((String, String, String,Boolean, String,String) -> Unit)?
    ) {
        bannerItemVisibleChangeListener = listener
    }
    companion object {
        const val TAG = "HomeController"
    }
}
