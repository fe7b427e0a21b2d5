/*
 * Turns a rank id and a list of books into Epoxy models. Every build starts with a title row, then
 * adds either an empty row, or one row per book followed by at most one load-more footer. Each
 * show* method sets a flag and rebuilds from the rankId and rankings stored by the last
 * buildModels. resetLoadMoreState clears those flags before the next build. Clicks and visibility
 * changes go up through the two listener fields. An integer code tells the kinds apart: 1 for a
 * book, 26 for an author, 29 for the title.
 */
package app.framework.common.ui.ranking

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import app.framework.common.ui.ranking.epoxy_models.RankingBookModel
import app.framework.common.ui.ranking.epoxy_models.RankingEmptyModel
import app.framework.common.ui.ranking.epoxy_models.RankingTitleModel

import com.airbnb.epoxy.Typed2EpoxyController

import app.model.RankBook
import app.model.RankingTitle

class RankingController() : Typed2EpoxyController<Int, List<RankBook>>() {

    var rankings: List<RankBook>? = null
    var rankId = 0
    var errorState: Boolean = false
    var showEmpty = false
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    /**
     * setRightTitleView must run before the first setData, because buildModels reads this lateinit
     * field and would throw if it is unset.
     */
    private lateinit var mRankTitleBean: RankingTitle
    var epoxyOnItemClickListener: ((Int, Any?, String?, Int?) -> Unit)? = null
    var bookItemVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null


    companion object {
        const val TAG = "RankingNewController"
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setRightTitleView(rankTitle: RankingTitle) {
        mRankTitleBean = rankTitle
        // Position 0 is always the title model, because buildModels adds it first, so this call
        // rebinds only the title.
        notifyModelChanged(0)
    }

    fun showLoadMore() {
        showLoadMore = true
        // rankings stays null until the first build, and buildModels takes a non-null list, so
        // call this only after setData has run once.
        setData(rankId, rankings)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(rankId, rankings)
        if (!rankings.isNullOrEmpty()) {
            setData(rankId, rankings)
        }
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(rankId, rankings)

    }

    override fun buildModels(rankId: Int, rankings: List<RankBook>) {


        // Stores the arguments so that the show* and setErrorState methods can rebuild with the
        // same data.
        this.rankId = rankId
        this.rankings = rankings

        val titleModelBook = RankingTitleModel()
            .setTitleId()
            .setRankTitle(mRankTitleBean)
            .setOnClickListener { view ->
                onItemClicked(29, view)
            }

        add(titleModelBook)

        if (showEmpty) {
            val model = RankingEmptyModel().setEmptyId()
            add(model)
        } else {
            // Each id includes bookId and rankId, so the same book in two rankings gets different
            // ids. For example, book b7 in rank 3 gets the id "bookRankingNewItem b7 3".
            rankings.forEachIndexed{ index, bookInfo ->

                    val item = bookInfo
                    val model = RankingBookModel()
                        .id("bookRankingNewItem ${item.bookId} $rankId")
                        .rankBook(item)
                        .position(index)
                        .onItemClick { bookId, position ->
                            onItemClicked(1, bookId, int = position)
                        }
                        .onAuthorClick { authorId ->
                            onItemClicked(26, authorId)
                        }
                        .onVisibilityChanged { bookId, visible, position ->
                            onItemVisibleChangeListener(bookId, visible, position)
                        }

                    add(model)
                }


            // A footer is added only under a non-empty list. If several flags are set, ended wins
            // over failed, and failed wins over loading; after showLoadMore and then
            // showLoadMoreEnded, the ended footer is shown.
            if (rankings.isNotEmpty()) {
                if (showLoadMoreEnded) {
                    val model = LoadMoreEndedItemModel_()
                        .setDefaultId()
                    add(model)
                } else if (showLoadMoreFailed) {
                    val model = LoadMoreFailedItemModel_()
                        .setDefaultId()
                    add(model)
                } else if (showLoadMore) {
                    val model = LoadMoreViewItemModel_()
                        .setDefaultId()
                    add(model)
                }
            }
        }
    }

    fun setErrorState() {
        errorState = true
        setData(rankId, rankings)
    }

    /**
     * The optional arguments default to null. Book clicks pass the book id as any and its list
     * position as int.
     */
    private fun onItemClicked(integer: Int, any: Any? = null, s: String? = null, int: Int? = null) {
        epoxyOnItemClickListener?.invoke(integer, any, s, int)
    }

    private fun onItemVisibleChangeListener(bookId: String, visible: Boolean, index: Int) {
        bookItemVisibleChangeListener?.invoke(bookId, visible, index)
    }

    fun setRightSelect() {
        // Rebinds only the title row at position 0.
        notifyModelChanged(0)
    }
}
