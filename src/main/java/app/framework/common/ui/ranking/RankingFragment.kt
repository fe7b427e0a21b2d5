/*
 * Shows a two-level ranking screen: a list of ranking tabs, sub-rankings for the selected tab
 * chosen from a popup, and an Epoxy book list for the chosen pair with paging, pull-to-refresh and
 * impression tracking. onViewCreated calls ensureViewInit, which wires the views, asks mViewModel
 * for the tab list and then subscribes through ensureSubscribe. Tab results reach setTabData,
 * which fixes mLeftPos and mRightPos and calls requestPage(1); book pages come back through
 * setBookListData. Clicks, analytics and requests all read mLeftPos, mRightPos and mPopLists, so
 * these must be set before a request is made.
 */
package app.framework.common.ui.ranking

import android.widget.Toast
import app.util.ErrorMessages
import util.DensityUtils
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.ranking.adapter.RankingTabAdapter
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import app.ui.binding.RankingNewFragBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.highlight.Highlight
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.RankBook
import app.model.RankingTitle
import org.json.JSONObject
import resource.Resource
import resource.ResourceState
import java.util.concurrent.TimeUnit

/**
 * 排行榜主界面
 */
class RankingFragment : BaseFragment<RankingNewFragBinding>(), ScreenAutoTracker {

    /**
     * Screen name for analytics: "ranking" when the "from_more" argument is true, otherwise
     * "main_ranking"; used by both getTrackProperties and getScreenUrl.
     */
    private val pageTitle by lazy {
        if (arguments?.getBoolean("from_more") == true) "ranking" else "main_ranking"
    }

    /**
     * Section key passed to requestRankingTabList on the first load and on the tab error retry; it
     * is empty when the argument is absent.
     */
    val mSection: String by lazy {
        arguments?.getString("section") ?: ""
    }

    /**
     * Rank id to preselect, parsed from the "type" string argument; a missing or non-numeric value
     * gives -1, and setTabData only searches the tabs for it when it is not -1.
     */
    private val mRankId by lazy {
        arguments?.getString("type")?.toIntOrNull() ?: -1
    }

    /**
     * Value 1 makes the top panel visible in ensureViewInit; any other value, including the
     * default 0, hides it.
     */
    private val mSource by lazy {
        arguments?.getInt("source") ?: 0
    }

    /**
     * Scoped to this fragment, so each RankingFragment gets its own tab and book state.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, RankingViewModel.Factory())[RankingViewModel::class.java]
    }

    /**
     * Scoped to the activity, so jumpToRanking, jumpRankId and the badge stream are shared with
     * the activity and read here.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.ViewModelFactory())[MainViewModel::class.java]
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())[SensorsAnalyticsViewModel::class.java]
    }

    val mRankingTabAdapter: RankingTabAdapter by lazy {
        RankingTabAdapter()
    }

    /**
     * Sub-ranking lists keyed by tab position, filled lazily on first selection or load. An entry
     * is written only when none exists, so the first list stored for a position is the one kept.
     */
    val mPopLists: SparseArray<List<RankingSelect>> by lazy {
        SparseArray()
    }

    /**
     * Assigned in ensureViewInit, so the runnable and the data callbacks may use it only after
     * onViewCreated.
     */
    lateinit var mController: RankingController

    // 滑动到底部加载更多监听
    lateinit var loadMoreListener: RankingScrollListener

    val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Holds the popup most recently opened by showRightPop.
     */
    lateinit var mPopWindow: Highlight

    // 左右侧列表的当前选中位置
    var mLeftPos = 0

    /**
     * Index into the sub-ranking list of the tab at mLeftPos. Every tab click resets it to 0.
     */
    var mRightPos = 0

    // Epoxy列表监听
    var modelBuildListener: RankingBuildCallback? = null

    // 排行tab列表加载状态帮助类
    lateinit var mStateHelper: DefaultStateHelper

    // 排行书籍列表加载状态帮助类
    lateinit var mBookStateHelper: DefaultStateHelper

    /**
     * Runs only while the fragment is attached and visible. It resets and re-runs Epoxy impression
     * checks, then unregisters modelBuildListener, so further model builds no longer reach that
     * callback.
     */
    val runnable by lazy {
        object : Runnable {
            override fun run() {
                if (!isDetached && isVisible) {
                    epoxyVisibilityTracker.clearVisibilityStates()
                    epoxyVisibilityTracker.requestVisibilityCheck()
                    mController.removeModelBuildListener(modelBuildListener)
                }
            }
        }
    }

    // 创建ViewBinding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RankingNewFragBinding {
        // Inflated without attaching to the container; the fragment host adds the view.
        return RankingNewFragBinding.bind(inflater.inflate(R.layout.ranking_new_frag, container, false))
    }

    /**
     * Must run once the view exists, because it uses mBinding and viewLifecycleOwner. It assigns
     * every lateinit field before the tab request is sent.
     */
    private fun ensureViewInit() {
        mBinding.topPanel.visibility = if (mSource == 1) View.VISIBLE else View.GONE
        mBinding.toolbar.title = getString(R.string.ranking_title)

        mController = RankingController().apply {
            // Dispatches by item type: 1 carries a RankBook and opens its detail page and logs the
            // click; 26 carries a tag string; 29 carries the anchor view for the sub-ranking
            // popup; 30 reloads the first page.
            epoxyOnItemClickListener = { type, data, _, position ->
                when (type) {
                    1 -> {
                        val rankBook = data as RankBook
                        BookDetailActivity.navigator.start(requireContext(), rankBook.bookId.toString(), "ranking")
                        // The analytics ids are read from the current selection, so they describe
                        // the ranking on screen when the click happens.
                        val rankTypeId = mRankingTabAdapter.data[mLeftPos].rankTypeId.toString()
                        val bookId = rankBook.bookId.toString()
                        val rankId = mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId.toString()
                        val dataType = mPopLists.get(mLeftPos)?.get(mRightPos)?.dataType.toString()
                        SensorsAnalytics.trackItemClick(
                            position ?: 0,
                            position ?: 0,
                            null,
                            "ranking",
                            rankTypeId,
                            bookId,
                            rankId,
                            dataType
                        )
                    }
                    26 -> {
                        TagBookListActivity.navigate(requireContext(), data as String, null)
                    }
                    29 -> {
                        if (data is View) {
                            showRightPop(data)
                        }
                    }
                    30 -> {
                        requestPage(1)
                    }
                }
            }

            // Starts the show timer when a book becomes visible and cancels it when the book
            // leaves view, tagging it with the same tab and sub-ranking ids as the click event.
            bookItemVisibleChangeListener = { bookId, visible, position ->
                val rankTypeId = mRankingTabAdapter.data[mLeftPos].rankTypeId.toString()
                val rankId = mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId.toString()
                val dataType = mPopLists.get(mLeftPos)?.get(mRightPos)?.dataType.toString()
                saViewModel.startOrCancelBookShowTimer(
                    visible,
                    "ranking",
                    ItemSensorData(
                        bookId,
                        position,
                        position,
                        rankingType = rankTypeId,
                        rankId = rankId,
                        rankingScope = dataType
                    )
                )
            }
        }

        // The callback is kept in modelBuildListener so the runnable can remove this same instance
        // later.
        mController.addModelBuildListener(RankingBuildCallback(this).also { modelBuildListener = it })

        val stateLayout = mBinding.rankingState
        // Covers the tab-list area; its retry asks for the tab list again, not for a book page.
        mStateHelper = DefaultStateHelper(stateLayout).apply {
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                mViewModel.requestRankingTabList(mSection)
            }
            bindLifecycle(viewLifecycleOwner)
        }

        val tabStateLayout = mBinding.rankingTabState
        // Covers the book-list area; its retry reloads page 1 of the current selection.
        mBookStateHelper = DefaultStateHelper(tabStateLayout).apply {
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                requestPage(1)
            }
            bindLifecycle(viewLifecycleOwner)
        }

        mBinding.rankingTabList.adapter = mRankingTabAdapter

        // A book counts as partly visible only when at least 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        mBinding.rankingFragmentList.apply {
            itemAnimator = null
            adapter = mController.adapter
            layoutManager = LinearLayoutManager(requireContext())

            val manager = layoutManager ?: GridLayoutManager(requireContext(), 6)

            // loadMoreListener is assigned here and must exist before requestPage or
            // setBookListData runs, since both call it without a check.
            addOnScrollListener(RankingScrollListener(this@RankingFragment, manager).also { loadMoreListener = it })
        }

        mRankingTabAdapter.setOnItemClickListener { _, _, position ->
            mLeftPos = position
            mRightPos = 0
            mRankingTabAdapter.selectedPosition = position
            // Refreshes the whole adapter so the old and new selected items both redraw their
            // state.
            mRankingTabAdapter.notifyDataSetChanged()

            val tab = mRankingTabAdapter.data[position]
            val rankingSelectList = tab.rankingSelectList
            if (mPopLists.get(position) == null) {
                mPopLists.put(position, rankingSelectList)
            }
            // The title text is empty when the tab has no sub-rankings, and the last argument is
            // true only when there is more than one to choose from.
            mController.setRightTitleView(
                RankingTitle(
                    tab.rankTypeTitle,
                    if (rankingSelectList.isNotEmpty()) rankingSelectList[mRightPos].rankTitle else "",
                    rankingSelectList.size > 1
                )
            )
            requestPage(1)
        }

        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        mBinding.rankingRefresh.setOnRefreshListener {
            requestPage(1)
        }

        /**
         * 请求排行榜列表
         */
        mViewModel.requestRankingTabList(mSection)

        ensureSubscribe()
    }

    /**
     * 显示右侧子榜单选择弹窗
     */
    private fun showRightPop(anchor: View) {
        // The popup lists the sub-rankings stored for the current tab, sits below the anchor and
        // is aligned to its end edge.
        val highlight = Highlight(this)
        highlight.interceptBackPressed()
        highlight.needAnchorTipView()
        highlight.setHighlightParameter {
            val builder = GuideBuilder()
            builder.highlightView = anchor
            // Reads the cached list for mLeftPos, which the tab click or setTabData stored before
            // the header that opens this popup was shown.
            val popList: List<RankingSelect> = mPopLists.get(mLeftPos)
            val popView = layoutInflater.inflate(R.layout.ranking_pop_select_right, null)
            val popLayout = popView.findViewById<LinearLayout>(R.id.ranking_pop_view)
            if (popLayout != null) {
                popLayout.removeAllViews()
                popList.forEachIndexed { index, select ->
                    val itemView = layoutInflater.inflate(R.layout.ranking_pop_item_tab, popLayout, false) as TextView
                    // The last item gets 20dp of bottom padding instead of 10dp, which spaces the
                    // list from the popup's lower edge.
                    if (index == popList.size - 1) {
                        itemView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(20))
                    } else {
                        itemView.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10))
                    }
                    itemView.text = select.rankTitle
                    // The entry whose title matches the current selection gets the accent colour
                    // and all others the default colour; matching is by title text, not by index.
                    itemView.setTextColor(
                        getTabTextColor(
                            select.rankTitle == mRankingTabAdapter.data[mLeftPos].rankingSelectList[mRightPos].rankTitle
                        )
                    )
                    // Each item shares one listener type that receives the layout, the list and
                    // this fragment, so it can read and change the selection state.
                    itemView.setOnClickListener(PopItemClickListener(popLayout, popList, this@RankingFragment))
                    popLayout.addView(itemView)
                }
            }
            builder.tipsView = popView
            val constraints = GuideConstraints.TopToBottomOfHighlight + GuideConstraints.EndToEndOfHighlight
            builder.constraints.clear()
            builder.constraints.addAll(constraints)
            builder.marginOffset = GuideMargin(0, DensityUtils.dpToPx(13), 0, 11)
            builder
        }
        // On dismiss, the controller is told to update its sub-ranking header.
        highlight.highlightImpl.onDismissCallback = {
            mController.setRightSelect()
        }
        mPopWindow = highlight
        mPopWindow.show()
    }

    /**
     * Every subscription goes into disposables, so their lifetime follows that container rather
     * than this method.
     */
    private fun ensureSubscribe() {
        val subscribe = mViewModel.tabsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setTabData)
        disposables.add(subscribe)

        val bookListSubscribe = mViewModel.rankingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setBookListData)
        disposables.add(bookListSubscribe)

        // Debounced by one second, so only the last badge value of a burst is handled. A value of
        // 1 scrolls the book list back to the top.
        disposables.add(
            mainViewModel.observeBadgeCount()
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it == 1) {
                        mBinding.rankingFragmentList.scrollToPosition(0)
                    }
                }
                .subscribe()
        )
    }

    /**
     * Handles the tab list: Loading and Empty drive mStateHelper, and Idle with data installs the
     * tabs and loads page 1. Idle with null data and any other state do nothing.
     */
    private fun setTabData(resource: Resource<List<RankingTab>>) {
        when (val state = resource.state) {
            ResourceState.Loading -> {
                mStateHelper.showLoading()
            }
            ResourceState.Idle -> {
                val tabs = resource.data
                if (tabs != null) {
                    mRankingTabAdapter.setNewData(tabs)
                    // Positions are reset before any targeted search, so a new tab list starts
                    // from the first tab and its first sub-ranking.
                    mLeftPos = 0
                    mRightPos = 0
                    // 定位到指定的排行榜
                    if (mainViewModel.jumpToRanking || mRankId != -1) {
                        // The search does not stop at the first hit, so the last matching
                        // sub-ranking wins. For example, if rank 7 is the second entry of the
                        // third tab, mLeftPos becomes 2 and mRightPos becomes 1. With no match
                        // both stay 0.
                        tabs.forEachIndexed { index, tab ->
                            tab.rankingSelectList.forEachIndexed { selectIndex, select ->
                                if (select.rankId == mainViewModel.jumpRankId || select.rankId == mRankId) {
                                    mLeftPos = index
                                    mRightPos = selectIndex
                                }
                            }
                        }
                        mRankingTabAdapter.selectedPosition = mLeftPos
                        // The jump request is cleared, so a later tab reload does not repeat it.
                        mainViewModel.jumpToRanking = false
                        mainViewModel.jumpRankId = 0
                    }
                    // An empty tab list skips the header and caching, and the following
                    // requestPage sends nothing because the adapter has no data.
                    if (tabs.isNotEmpty()) {
                        val rankingSelectList = tabs[mLeftPos].rankingSelectList
                        if (mPopLists.get(mLeftPos) == null) {
                            mPopLists.put(mLeftPos, rankingSelectList)
                        }
                        mController.setRightTitleView(
                            RankingTitle(
                                tabs[mLeftPos].rankTypeTitle,
                                if (rankingSelectList.isNotEmpty()) rankingSelectList[mRightPos].rankTitle else "",
                                rankingSelectList.size > 1
                            )
                        )
                    }
                    mStateHelper.showContent()
                    requestPage(1)
                }
            }
            ResourceState.Empty -> {
                mStateHelper.showEmpty()
            }
            is ResourceState.Error -> {
                mBinding.rankingRefresh.isRefreshing = false
                val message = ErrorMessages.of(requireContext(), state.code, state.message)
                // A full-screen error is shown only when the book list has no items; otherwise a
                // toast keeps the existing content on screen.
                if (mController.adapter.itemCount == 0) {
                    mStateHelper.setErrorDesc(message)
                    mStateHelper.showError()
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each state first clears the in-flight flag, even for Loading, so paging can trigger again
     * once any result arrives.
     */
    private fun setBookListData(resource: Resource<List<RankBook>>) {
        loadMoreListener.setIsLoadMore(false)
        when (val state = resource.state) {
            ResourceState.Loading -> {
                mBookStateHelper.showLoading()
            }
            ResourceState.Idle -> {
                mBinding.rankingRefresh.isRefreshing = false
                // Page 1 replaces the list, clears the empty view and scrolls to the top. Later
                // pages pass their books to the same setData call, and a null result there marks
                // that there are no more pages.
                if (mViewModel.page == 1) {
                    resource.data?.let { books ->
                        mController.resetLoadMoreState()
                        mController.showEmpty = false
                        mController.setData(mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId ?: 0, books)
                        mBinding.rankingFragmentList.scrollToPosition(0)
                        mBookStateHelper.showContent()
                    }
                } else {
                    resource.data?.let { books ->
                        mController.resetLoadMoreState()
                        mController.setData(mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId ?: 0, books)
                    } ?: loadMoreListener.setHasMoreData(false)
                }
            }
            // Success here means paging has ended: the controller shows the end footer and no
            // further pages are requested.
            ResourceState.Success -> {
                mController.showLoadMoreEnded()
                loadMoreListener.setHasMoreData(false)
            }
            // An empty result still shows the content layer and hands the controller an empty list
            // with showEmpty set, so the controller draws the empty state.
            ResourceState.Empty -> {
                mBinding.rankingRefresh.isRefreshing = false
                mController.resetLoadMoreState()
                mController.showEmpty = true
                mController.setData(mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId ?: 0, emptyList())
                mBookStateHelper.showContent()
            }
            is ResourceState.Error -> {
                mBinding.rankingRefresh.isRefreshing = false
                // A page 1 failure shows a toast and the error layer; a later page only marks its
                // footer as failed. In both cases paging stops until a new page 1 request sets
                // hasMoreData back to true.
                if (mViewModel.page == 1) {
                    val message = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    mBookStateHelper.showError()
                } else {
                    // 加载更多失败
                    mController.showLoadMoreFailed()
                }
                loadMoreListener.setHasMoreData(false)
            }
            else -> {
            }
        }
    }

    /**
     * 加载书籍列表(更多排行)
     */
    fun requestPage(page: Int) {
        // Marks a request in flight before anything is sent; setBookListData clears this mark on
        // every result.
        loadMoreListener.setIsLoadMore(true)

        // Page 1 turns paging back on after an earlier end or failure; later pages show the
        // loading footer instead.
        if (page == 1) {
            loadMoreListener.setHasMoreData(true)
        } else {
            mController.showLoadMore()
        }

        // With no tabs loaded nothing is requested, and a missing sub-ranking list sends rank id
        // 0.
        if (mRankingTabAdapter.data.isNotEmpty()) {
            val rankTypeId = mRankingTabAdapter.data[mLeftPos]?.rankTypeId ?: 1
            val rankId = mPopLists.get(mLeftPos)?.get(mRightPos)?.rankId ?: 0
            mViewModel.requestRankingList(rankTypeId, rankId, page)
        }
    }

    /**
     * 获取排行榜Tab文字颜色
     *
     * @param isSelt 是否选中
     *
     * @return 颜色值
     */
    fun getTabTextColor(isSelt: Boolean) = if (isSelt) ContextCompat.getColor(requireContext(), R.color.colorAccent) else ContextCompat.getColor(requireContext(), R.color.color_333333)

    override fun getTrackProperties(): JSONObject {
        val data = JSONObject()
        // The key is the literal "$title", with the dollar escaped so Kotlin does not treat it as
        // a template.
        data.put("\$title", pageTitle)
        return data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureViewInit()
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops impression checks for a list that is off screen; onResume
        // attaches it again.
        epoxyVisibilityTracker.detach(mBinding.rankingFragmentList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mBinding.rankingFragmentList)
    }

    override fun getScreenUrl() = pageTitle

    companion object
}
