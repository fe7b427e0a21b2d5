package app.framework.common.ui.bookdetail

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailBookIntroItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentAddItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEntrance_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentTitleItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCopyrightItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailHeaderItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailLoadingItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEmptyItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailSectionTitleItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailSpaceItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagsTitleItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopFansItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopTips_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel_
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.ficcaopop.com.R
import app.comment.model.Comment
import app.model.Book
import app.model.BookDetailScoreInfo
import app.model.BookDetailViewPagerInfo
import app.model.NewBookItem
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.Score
import app.model.ScoreInfo

class DetailController : EpoxyController() {

    companion object {
        const val TAG: String = "DetailController"
    }

    /**
     * Gate for the whole list: while null, buildModels adds no models, and several setters skip
     * their rebuild.
     */
    private var book: Book? = null
    private var recommend: Recommend? = null
    /**
     * Null omits the comment section; an empty list still shows the section with an empty-state
     * row. removeCommentAt mutates this same list object in place.
     */
    private var curComments: MutableList<Comment>? = null
    private var rewardTopThree: RewardTopThree? = null
    private var sameAuthorBooks: SameAuthorBooks? = null
    private var bookExtension: NewBookItem = NewBookItem(false, 0L, 0, "0", 0, "0", "0")
    /**
     * Returns 4 whatever the span count, position or item count; every model added in buildModels
     * uses this override.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize2 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }
    /**
     * Only used to build bookDetailScoreInfo, never shown on its own.
     */
    private var commentNum: Int = 0
    /**
     * When true, the loading row replaces the header and every later section, while the top pager
     * (if set) still shows above it.
     */
    private var showLoading = false
    private var showMoreCopyRight = false
    /**
     * Placeholder score until setUserScoreInfo succeeds; it is reused each time
     * bookDetailScoreInfo is rebuilt.
     */
    private var userScoreInfo: Score = Score(false, 0, 0L, ScoreInfo(0, 0, 0))
    /**
     * Kept in step in setBook, setComments and setUserScoreInfo, each combining userScoreInfo, the
     * book's score and commentNum.
     */
    private var bookDetailScoreInfo: BookDetailScoreInfo =
        BookDetailScoreInfo(userScoreInfo, 0.0f, 0)
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    /**
     * Written by setTopBooks, which does not request a build itself.
     */
    private var mTopBooksInfo: BookDetailViewPagerInfo? = null

    /**
     * Section order here is the on-screen order, and each model gets an id, so changing the order
     * or ids changes how Epoxy diffs old and new lists.
     */
    override fun buildModels() {
        book?.let { book ->
            //top viewPager
            mTopBooksInfo?.let { mTopSimilarBooks ->
                DetailTopViewPagerItemModel_().apply {
                    id()
                    bookDetailViewPagerInfo(mTopSimilarBooks)
                    // The selected pager position goes out as the payload of click kind 28.
                    listenerSelect { position ->
                        onItemClicked(28, position)
                    }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
            }
            if (showLoading) {
                DetailLoadingItemModel_().apply {
                    id()
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
            } else {
                DetailHeaderItemModel_().apply {
                    id()
                    book(book)
                    listener { onItemClicked(11) }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
                // Example: isOriginal 1, userId 42 and authorName "Ann" give true; a userId of 0
                // or an empty name gives false. The tips model is added either way and receives
                // this flag.
                val topTipsVisible =
                    book.isOriginal == 1 && book.userId > 0 && book.authorName.isNotEmpty()
                DetailTopTips_(topTipsVisible).apply {
                    id()
                    listener { onItemClicked(6) }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
                DetailSpaceItemModel_().apply {
                    id()
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
                DetailBookIntroItemModel_().apply {
                    id()
                    book(book)
                    listener { }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)

                DetailCatalogItemModel_().apply {
                    id()
                    book(book)
                    listener { onItemClicked(10) }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)

                if (book.tags.isNotEmpty()) {
                    // Example: "a,b" splits into ["a","b"]; "a;b" gives ["a;b"] (size 1), so the
                    // semicolon split then yields ["a","b"]. A single tag "x" ends as ["x"].
                    var totalTags = book.tags.split(",")
                    // no comma separator found, try semicolons instead
                    if (totalTags.size <= 1) {
                        totalTags = book.tags.split(";")
                    }
                    if (totalTags.isNotEmpty()) {
                        GroupModel_().apply {
                            id("bookDetailTags")
                            layout(R.layout.horizontal_linear_group)
                            add(DetailTagsTitleItemModel_().apply {
                                id()
                            })
                            carouselNoSnapBuilder {
                                id("detailTagsCarousel")
                                paddingDp(0)
                                totalTags.forEachIndexed { index, tag ->
                                    add(DetailTagItemModel_().apply {
                                        // The index is part of the id so repeated tags, as in
                                        // "a,a", still get distinct model ids.
                                        id("detailTagItem $tag $index")
                                        tag(tag)
                                        // The payload s from the tag model is forwarded unchanged
                                        // as click kind 9.
                                        listener { s ->
                                            this@DetailController.onItemClicked(9, s)
                                        }
                                    })
                                }
                            }
                            spanSizeOverride(this@DetailController.defaultSpanSize)
                        }.addTo(this@DetailController)
                    }
                }
                rewardTopThree?.also {
                    DetailTopFansItemModel_().apply {
                        id()
                        rewardTopThree(it)
                        topFansListener { onItemClicked(8) }
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@DetailController)
                }
                recommend?.also { recommend_ ->

                    if (recommend_.data.isNotEmpty()) {
                        DetailSectionTitleItemModel_().apply {
                            id()
                            title(recommend_.name)
                            spanSizeOverride(defaultSpanSize)
                        }.addTo(this@DetailController)

                        GroupModel_().apply {
                            id("recommendList")
                            layout(R.layout.nested_scroll_host_group)
                            spanSizeOverride(this@DetailController.defaultSpanSize)
                            carouselNoSnapBuilder {
                                id("recommendCarouselNoSnap")
                                paddingDp(0)
                                itemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State
                                    ) {
                                        super.getItemOffsets(outRect, view, parent, state)
                                        // The first card gets a left offset of DensityUtils.dpToPx(24) and
                                        // later cards DensityUtils.dpToPx(14). The last card also gets a right
                                        // offset of DensityUtils.dpToPx(20), so a single card gets both.
                                        val position = parent.getChildAdapterPosition(view)
                                        if (position == 0) {
                                            outRect.left = DensityUtils.dpToPx(24)
                                        } else {
                                            outRect.left = DensityUtils.dpToPx(14)
                                        }
                                        if (position == recommend_.data.size - 1) {
                                            outRect.right = DensityUtils.dpToPx(20)
                                        }
                                    }
                                })
                                recommend_.data.forEachIndexed { index, book ->
                                    add(DetailRecommendBookItemModel_().apply {
                                        // Book id plus index keeps ids distinct even if the same
                                        // book appears twice in the list.
                                        id("detailRecommendBookItem ${book.id} $index")
                                        book(book)
                                        recommend(recommend_)
                                        realPos(index)
                                        // The same index is passed for both position fields, with
                                        // 0 and the recommend list id for the rest.
                                        sensorData(
                                            ItemSensorData(
                                                book.id.toString(),
                                                index,
                                                index,
                                                0,
                                                recommend_.id.toString()
                                            )
                                        )
                                        // Click kind 1 carries a Pair of the book id and the
                                        // recommend list id as strings, plus the card's sensor
                                        // data.
                                        listener { item, listOfRecommend, sensorData ->
                                            this@DetailController.onItemClicked(
                                                1,
                                                Pair(
                                                    item.id.toString(),
                                                    listOfRecommend.id.toString()
                                                ),
                                                sensorData = sensorData
                                            )
                                        }
                                        visibleChangeListener { isVisible, itemSensorData ->
                                            this@DetailController.onItemVisibleChangeListener(
                                                isVisible,
                                                itemSensorData
                                            )
                                        }
                                        // What is forwarded as the first argument is the sensor
                                        // data's recommendIndex as text, not the book id;
                                        // onItemFullVisibleChangeListener then adds a fixed 0.
                                        fullVisibleChangeListener { isVisible, itemSensorData ->
                                            this@DetailController.onItemFullVisibleChangeListener(
                                                itemSensorData.recommendIndex.toString(),
                                                isVisible
                                            )
                                        }
                                    })
                                }
                            }
                        }.addTo(this@DetailController)
                    }
                }
                // The whole comment block (title, add row, items or empty row, entrance) depends
                // on setComments having stored a non-null list.
                curComments?.also { comments ->
                    DetailCommentTitleItemModel_().apply {
                        id()
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@DetailController)

                    // Taken once per build so the add-comment row gets the score info as it stood
                    // when this build began.
                    val scoreInfo = bookDetailScoreInfo

                    DetailCommentAddItemModel_().apply {
                        id()
                        bookDetailScoreInfo(scoreInfo)
                        listener {
                            onItemClicked(5)
                        }
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@DetailController)

                    if (comments.isNotEmpty()) {
                        comments.forEachIndexed { index, comment ->
                            DetailCommentItemModel_().apply {
                                // Comment id plus index keeps ids unique if the same comment id
                                // appears more than once.
                                id("detailCommentItem ${comment.commentId} $index")
                                comment(comment)
                                index(index)
                                // Dispatch by the clicked view's id: like sends kind 2 with
                                // Pair(listIndex, comment), report sends kind 16 with the comment,
                                // delete sends kind 23 with Pair(listIndex, comment); any other
                                // view id sends nothing.
                                listener { itemView, item, listIndex ->
                                    if (itemView.id == R.id.comment_item_like_num) {
                                        onItemClicked(2, Pair(listIndex, item))
                                    } else if (itemView.id == R.id.comment_report) {
                                        onItemClicked(16, item)
                                    } else if (itemView.id == R.id.comment_delete) {
                                        onItemClicked(23, Pair(listIndex, item))
                                    }
                                }
                                spanSizeOverride(defaultSpanSize)
                            }.addTo(this@DetailController)
                        }
                    } else {
                        DetailCommentEmptyItemModel().apply {
                            id()
                            spanSizeOverride(defaultSpanSize)
                        }.addTo(this@DetailController)
                    }
                    DetailCommentEntrance_().apply {
                        id()
                        listener { onItemClicked(3) }
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@DetailController)
                }

                DetailCopyrightItemModel_().apply {
                    id()
                    book(book)
                    showMoreCopyRight(showMoreCopyRight)
                    // The new state is stored before rebuilding, so the next buildModels passes
                    // the updated flag back to this model.
                    expandListener { truneForMore ->
                        showMoreCopyRight = truneForMore
                        requestModelBuild()
                    }
                    moreListener {
                        // Uses the same click kind 6 as the top tips row, so the receiver cannot
                        // tell the two apart by kind.
                        onItemClicked(6)
                    }
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@DetailController)
            }
        }
    }

    /**
     * Always rebuilds. Score info is rebuilt from the current userScoreInfo and commentNum, so a
     * score set earlier is kept.
     */
    fun setBook(book: Book) {
        this.book = book
        bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, book.score, commentNum)
        requestModelBuild()
    }

    /**
     * Rebuilds even when no book is set, in which case buildModels emits nothing.
     */
    fun setBookExtension(newBook: NewBookItem) {
        bookExtension = newBook
        requestModelBuild()
    }

    /**
     * Both values are stored whether or not a book exists, but score info and the rebuild only
     * happen once a book is set. Example: book score 4.5 and commentNum 12 give
     * BookDetailScoreInfo(userScoreInfo, 4.5, 12).
     */
    fun setComments(curComments: MutableList<Comment>?, commentNum: Int) {
        this.curComments = curComments
        this.commentNum = commentNum
        book?.also {
            bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, it.score, commentNum)
            requestModelBuild()
        }
    }

    /**
     * position must lie in 0 until the list size, since removeAt throws otherwise. Without a book
     * or with an empty list the call does nothing; commentNum is not changed here.
     */
    fun removeCommentAt(position: Int) {
        curComments?.also { comments ->
            if (comments.isNotEmpty() && book != null) {
                comments.removeAt(position)
                requestModelBuild()
            }
        }
    }

    /**
     * Stored even without a book; the rebuild is skipped until a book exists, and setBook's own
     * rebuild then picks it up.
     */
    fun setRecommend(recommend: Recommend) {
        this.recommend = recommend
        book ?: return
        requestModelBuild()
    }

    fun setSameAuthorBooks(sameAuthorBooks: SameAuthorBooks) {
        this.sameAuthorBooks = sameAuthorBooks
        book ?: return
        requestModelBuild()
    }

    /**
     * Same pattern as setRecommend: store always, rebuild only once a book is present.
     */
    fun setTopFans(rewardTopThree: RewardTopThree) {
        this.rewardTopThree = rewardTopThree
        book ?: return
        requestModelBuild()
    }

    /**
     * Unlike the other setters, with no book the score is dropped rather than stored, and no
     * rebuild happens.
     */
    fun setUserScoreInfo(scoreInfo: Score) {
        book?.also {
            userScoreInfo = scoreInfo
            bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, it.score, commentNum)
        } ?: return
        requestModelBuild()
    }

    /**
     * Rebuilds unconditionally; with no book the rebuild still yields no models.
     */
    fun showLoading(showLoading: Boolean) {
        this.showLoading = showLoading
        requestModelBuild()
    }

    /**
     * Copies every field of the current extension and replaces only the last one with ticketNum.
     */
    fun updateExtension(ticketNum: String) {
        bookExtension.also {
            bookExtension = NewBookItem(
                it.isNewBook,
                it.time,
                it.voteNumber,
                it.fuzzyVoteNumber,
                it.rewardNum,
                it.fuzzyRewardNum,
                ticketNum
            )
        }
        requestModelBuild()
    }

    /**
     * Single exit for all clicks: kind identifies the source row and value carries its payload.
     * Nothing happens if no listener is set, and no call in this class passes text.
     */
    private fun onItemClicked(
        kind: Int,
        value: Any? = null,
        text: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(kind, value, text, sensorData)
    }

    /**
     * Forwards with a constant 0 as the third argument.
     */
    private fun onItemFullVisibleChangeListener(bookId: String, visible: Boolean) {
        bookItemFullVisibleChangeListener?.invoke(bookId, visible, 0)
    }

    private fun onItemVisibleChangeListener(visible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible, sensorData)
    }

    /**
     * True once setBook has run, which is also when buildModels starts emitting models.
     */
    fun hasBookData(): Boolean {
        return book != null
    }


    /**
     * Passing null stops full-visibility callbacks; the lambda is looked up at event time, so a
     * change takes effect at once.
     */
    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }


    /**
     * Passing null stops partial-visibility callbacks from recommendation cards.
     */
    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    /**
     * Replaces the single receiver for every click kind; null makes clicks no-ops.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    /**
     * Only stores the pager data; it appears on the next build, which must be triggered by another
     * setter such as setBook.
     */
    fun setTopBooks(bookDetailViewPagerInfo: BookDetailViewPagerInfo) {
        mTopBooksInfo = bookDetailViewPagerInfo
    }
}
