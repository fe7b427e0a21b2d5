/*
 * Shows book search results for one keyword, with removable filter chips, paging, and an empty
 * state that offers recommended books and hot keywords. The keyword comes from the fragment
 * arguments or from a SearchEvent on the event bus, and every search goes through
 * SearchViewModel.searchBook. The view model's searchResults, loadMoreResults and recommendations
 * streams then drive the controller, the state helper and the filter layout on the main thread.
 * The sort, gender and status filters live on the view model and are shared by the filter sheet,
 * the chips and the keyword handler. SearchLoadMoreListener reads hasMoreData, which the stream
 * handlers turn off once a page shows that the list has ended.
 */
package app.framework.common.ui.search.result

import io.reactivex.android.schedulers.AndroidSchedulers

import android.widget.Toast
import app.util.ErrorMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.search.hint.SearchHintViewModel
import app.framework.common.ui.search.hint.SearchRecommendAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.book.model.SearchBook
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.FilterSearchItemBinding2 as FilterSearchItemBinding
import app.ui.binding.HotItemBinding
import app.ui.binding.SearchResultBinding
import eventbus.EventBus
import group.deny.app.analytics.SensorsAnalytics
import app.model.BookDetailViewPagerInfo
import org.json.JSONObject
import resource.ResourceState
import eventbus.Subscribe
import elritix.io.component.widget.FlowLayout

class SearchResultFragment : BaseFragment<SearchResultBinding>(), ScreenAutoTracker {
    internal lateinit var controller: SearchResultController
    private lateinit var stateHelper: DefaultStateHelper
    /**
     * Built on first use, either from the filter button or from the recommendations stream's
     * setData. On submit it stores the three filters on the view model and searches again. It then
     * rebuilds one chip per non-null filter, using the second value of each filter as the chip's
     * label.
     */
    val filterLayout: SearchFilterLayout by lazy {
        SearchFilterLayout(requireContext()).apply {
            setOnSubmitListener { isSubmit, sort, gender, finish ->
                if (!isSubmit) {
                    return@setOnSubmitListener
                }
                searchViewModel.sortFilter = sort
                searchViewModel.genderFilter = gender
                searchViewModel.statusFilter = finish
                controller.showLoadMore()
                searchViewModel.searchBook(keyword)
                updateFilterVisibility()
                // Chips are rebuilt from scratch, so a filter cleared in the sheet (now null) also
                // loses its chip.
                mBinding.filterGroup.removeAllViews()
                // One removable chip per active filter
                sort?.let {
                    val b = FilterSearchItemBinding.inflate(layoutInflater, mBinding.filterGroup)
                    b.wordText.text = it.second
                    b.clearIcon.setOnClickListener {
                        mBinding.filterGroup.removeView(b.root)
                        // The three chip handlers pair groups 1, 2 and 3 with sort, gender and
                        // status. Each handler resets its group in the sheet, nulls its filter and
                        // searches again with the filters that remain.
                        resetSelection(1, true)
                        searchViewModel.sortFilter = null
                        updateFilterVisibility()
                        searchViewModel.searchBook(keyword)
                    }
                    mBinding.filterGroup.addView(b.root)
                }
                gender?.let {
                    val b = FilterSearchItemBinding.inflate(layoutInflater, mBinding.filterGroup)
                    b.wordText.text = it.second
                    b.clearIcon.setOnClickListener {
                        mBinding.filterGroup.removeView(b.root)
                        resetSelection(2, true)
                        searchViewModel.genderFilter = null
                        updateFilterVisibility()
                        searchViewModel.searchBook(keyword)
                    }
                    mBinding.filterGroup.addView(b.root)
                }
                finish?.let {
                    val b = FilterSearchItemBinding.inflate(layoutInflater, mBinding.filterGroup)
                    b.wordText.text = it.second
                    b.clearIcon.setOnClickListener {
                        mBinding.filterGroup.removeView(b.root)
                        resetSelection(3, true)
                        searchViewModel.statusFilter = null
                        updateFilterVisibility()
                        searchViewModel.searchBook(keyword)
                    }
                    mBinding.filterGroup.addView(b.root)
                }

            }
        }
    }

    /**
     * Adapter for the empty-state recommendation grid. It is filled by the recommendSubject
     * subscription.
     */
    internal val emptyAdapter: SearchRecommendAdapter by lazy {
        SearchRecommendAdapter()
    }

    /**
     * Scoped to this fragment. searchHintViewModel below is scoped to the activity, so its
     * subjects are shared with whatever else the activity shows.
     */
    val searchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory()).get(SearchViewModel::class.java)
    }

    private val searchHintViewModel: SearchHintViewModel by lazy {
        ViewModelProvider(
            requireActivity(), SearchHintViewModel.SearchHintViewModelFactory()
        ).get(SearchHintViewModel::class.java)
    }

    private val sensorsViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this, SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    private val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    private lateinit var loadMoreListener: SearchLoadMoreListener

    /**
     * Empty until onCreate reads the arguments or a SearchEvent with a non-empty keyword arrives.
     */
    var keyword: String = ""

    /**
     * Read only by the empty-recommend click here. A null value or null bookId sends an empty book
     * id.
     */
    internal var searchModel: BookDetailViewPagerInfo? = null

    /**
     * Holds the posId of the last recommendation. It is sent as the recommend id in analytics and
     * as the extra argument when opening book detail.
     */
    internal var totalCount = 0

    /**
     * Kept in the same order as the hot keyword views, so a tapped child's index in the flow
     * layout picks its word.
     */
    private val hotKeywords = arrayListOf<String>()

    /**
     * Copy of the last recommended books. The Success branch uses it to start one show timer per
     * book.
     */
    private val recommendBooks by lazy {
        arrayListOf<SearchBook>()
    }

    /**
     * Inflated without attaching: the container only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultBinding {
        return SearchResultBinding.bind(
            inflater.inflate(
                R.layout.search_result_frag, container, false
            )
        )
    }

    /**
     * Any non-null filter marks the filter button selected and shows the line. For example, with
     * only gender set, the button is selected and filterLine is visible.
     */
    fun updateFilterVisibility() {
        if (searchViewModel.sortFilter == null && searchViewModel.genderFilter == null && searchViewModel.statusFilter == null) {
            mBinding.searchFilter.isSelected = false
            mBinding.filterLine.visibility = View.GONE
        } else {
            mBinding.searchFilter.isSelected = true
            mBinding.filterLine.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the keyword as an empty string.
        arguments?.let {
            keyword = it.getString(ARGS_KEYWORD, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so keyword events reach this fragment only
        // while it is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReceiveKeyword(se: SearchActivity.SearchEvent) {
        // An empty keyword is ignored, and the current results stay on screen.
        if (se.keyword.isEmpty()) return

        // Filters and chips are reset only for a new keyword. The same keyword searches again with
        // the filters already chosen.
        if (keyword != se.keyword) {
            mBinding.filterGroup.removeAllViews()
            searchViewModel.sortFilter = null
            searchViewModel.genderFilter = null
            searchViewModel.statusFilter = null
            updateFilterVisibility()
        }
        keyword = se.keyword
        searchViewModel.searchBook(se.keyword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = SearchResultController()
        // Opens detail with source "search" and logs the book id, the current keyword and the item
        // index i.
        controller.bookItemClickedListener = { bookId, i ->
            BookDetailActivity.navigator.start(requireContext(), bookId, "search")
            val properties = JSONObject().apply {
                put("book_id", bookId)
                put("keyword", keyword)
                put("index", i)
            }
            SensorsAnalytics.sensorsDataApi?.track("search_book_click", properties)
        }
        controller.mFlItemClick = { tagName, order ->
            TagBookListActivity.navigator.navigate(requireContext(), tagName, order)
        }
        // A list item counts as a partial impression once 75 percent of it is visible.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        with(mBinding.searchResultList) {
            epoxyVisibilityTracker.attach(this)
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(ItemSpacingDecoration())
            loadMoreListener = SearchLoadMoreListener(
                this@SearchResultFragment,
                layoutManager ?: LinearLayoutManager(requireContext())
            )
            addOnScrollListener(loadMoreListener)
        }

        // Bound to the view lifecycle. The error retry repeats searchBook with the current keyword
        // and the filters stored on the view model.
        stateHelper = DefaultStateHelper(mBinding.searchResultStatus).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorContent(
                getString(R.string.something_went_wrong),
                View.OnClickListener {
                    searchViewModel.searchBook(keyword)
                }
            )
        }

        mBinding.searchFilter.setOnClickListener {
            filterLayout.show()
        }
        // The empty-recommend view is optional in the layout, so this click is only wired when it
        // exists.
        mBinding.searchResultStatus.emptyRecommendView?.setOnClickListener {
            BookDetailActivity.navigator.start(
                requireContext(),
                searchModel?.bookId ?: "",
                "search",
                totalCount
            )
        }
        mBinding.searchResultStatus.setOnClickListener {
            SearchActivity.navigator.start(requireActivity())
        }

        // Every emission first reopens paging, and the branches below close it again when a page
        // proves the list has ended. In the Idle branch an empty page shows the empty state, and
        // the filter bar stays only while chips exist so they can still be removed. A null total
        // counts as 0, so any page with books ends the list. For example, 20 books with a total of
        // 57 keep paging open, while 20 books with a total of 20 close it.
        disposables.add(
            searchViewModel.searchResults
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    loadMoreListener.hasMoreData = true
                    val state = resource.state
                    val pageData = resource.data
                    when (state) {
                        ResourceState.Idle -> {
                            pageData?.data?.let { books ->
                                if (books.isEmpty()) {
                                    mBinding.searchFilterView.isVisible =
                                        mBinding.filterGroup.childCount > 0
                                    stateHelper.showEmptyRecommend()
                                } else {
                                    mBinding.searchFilterView.isVisible = true
                                    stateHelper.showContent()
                                    controller.setBooks(books)
                                    // New results replace the old ones, so the list returns to its
                                    // top.
                                    mBinding.searchResultList.scrollToPosition(0)
                                    // A first page that holds every match ends the list, so its
                                    // layout asks for no page past the end: one search, one request.
                                    if (books.size >= (pageData?.total ?: 0)) {
                                        loadMoreListener.hasMoreData = false
                                        controller.showLoadMoreEnded()
                                    }
                                }
                            }
                        }

                        is ResourceState.Empty -> {
                            // With nothing shown yet, the empty state is used. With books already
                            // listed, they stay and the footer marks the end.
                            if (!controller.hasBooks()) {
                                stateHelper.showEmptyRecommend()
                            } else {
                                stateHelper.showContent()
                                loadMoreListener.hasMoreData = false
                                controller.showLoadMoreEnded()
                            }
                        }

                        is ResourceState.Error -> {
                            val errorMessage =
                                ErrorMessages.of(requireContext(), state.code, state.message)
                            // With an empty list, the full-screen error view and its retry are
                            // shown. With books listed, only a toast appears, so the list stays
                            // visible.
                            if (!controller.hasBooks()) {
                                stateHelper.setErrorDesc(errorMessage)
                                stateHelper.showError()
                            } else {
                                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                            }
                        }

                        ResourceState.Loading -> {
                            // The loading view appears only over an empty list, so a search over
                            // existing results keeps them visible.
                            if (!controller.hasBooks()) {
                                stateHelper.showLoading()
                            }
                        }

                        // Success shows the empty-recommend state and stops paging. When
                        // recommendations exist, it starts a show timer for each one, using its
                        // position as both indexInGroup and indexInPage, then one recommend timer
                        // for the block, with totalCount as the recommend id in both.
                        ResourceState.Success -> {
                            mBinding.searchFilterView.isVisible =
                                mBinding.filterGroup.childCount > 0
                            stateHelper.showEmptyRecommend()
                            loadMoreListener.hasMoreData = false

                            if (recommendBooks.isNotEmpty()) {
                                recommendBooks.forEachIndexed { index, item ->
                                    sensorsViewModel.startOrCancelBookShowTimer(
                                        true, "search",
                                        ItemSensorData(
                                            item.id.toString(),
                                            indexInGroup = index,
                                            indexInPage = index,
                                            recommendId = totalCount.toString()
                                        )
                                    )
                                }
                                sensorsViewModel.startOrCancelRecommendShowTimer(
                                    true,
                                    totalCount.toString(),
                                    "search",
                                    0
                                )
                            }
                        }
                    }
                }
                .subscribe()
        )

        // Only Idle emissions act here. Filters and chips are reset, and the new filter options
        // are handed to the sheet, which also creates filterLayout if it does not exist yet.
        disposables.add(
            searchViewModel.recommendations
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val resource = it
                    if (resource.state == ResourceState.Idle) {
                        mBinding.filterGroup.removeAllViews()
                        searchViewModel.sortFilter = null
                        searchViewModel.genderFilter = null
                        searchViewModel.statusFilter = null
                        updateFilterVisibility()
                        resource.data?.let { filter ->
                            filterLayout.setData(filter)
                        }
                    }
                }
                .subscribe()
        )

        // The load-more flag is cleared on every emission, so a later scroll can ask for another
        // page. An empty page or Empty ends the list, and a non-empty page is appended. Error
        // shows a toast and turns the footer into its failed form. Success only marks the footer
        // ended.
        disposables.add(
            searchViewModel.loadMoreResults
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val resource = it
                    loadMoreListener.setIsLoadMore(false)
                    val state = resource.state
                    when (state) {
                        ResourceState.Idle -> {
                            resource.data?.data?.let { books ->
                                if (books.isEmpty()) {
                                    stateHelper.showContent()
                                    loadMoreListener.hasMoreData = false
                                    controller.showLoadMoreEnded()
                                } else {
                                    controller.addBooks(books)
                                }
                            }
                        }
                        is ResourceState.Empty -> {
                            stateHelper.showContent()
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                        }
                        is ResourceState.Error -> {
                            val errorMessage =
                                ErrorMessages.of(requireContext(), state.code, state.message)
                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                            controller.showLoadMoreFailed()
                        }
                        ResourceState.Loading -> {

                        }
                        ResourceState.Success -> {
                            controller.showLoadMoreEnded()
                        }
                    }
                }
                .subscribe()
        )

        // Searched once the screen listens: the view model's subjects don't replay an answer that came first.
        searchViewModel.searchBook(keyword)

        // Each emission replaces the stored recommended books and posId and rebuilds the empty
        // state. Its grid is horizontal with a span count of 4, so books run in four rows. The
        // click listener receives this fragment and the recommendation that was just emitted.
        disposables.add(
            searchHintViewModel.recommendSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recommendBooks.clear()
                    recommendBooks.addAll(it.books)
                    totalCount = it.posId
                    stateHelper.setEmptyRecommendContent(
                        getString(R.string.search_result_empty),
                        it.title,
                        GridLayoutManager(requireContext(), 4, GridLayoutManager.HORIZONTAL, false),
                        emptyAdapter,
                        SearchResultItemClickListener(
                            this,
                            it
                        ),
                        SearchResultItemDecoration()
                    )
                    emptyAdapter.setNewData(it.books)
                }
        )

        // Each emission rebuilds the hot keyword views in the empty state. An empty list hides
        // both the title and the flow layout.
        disposables.add(
            searchHintViewModel.hotSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hotKeywords.clear()
                    hotKeywords.addAll(it)
                    mBinding.searchResultStatus.emptyRecommendView?.run {
                        val flowLayout: FlowLayout = requireViewById(R.id.search_hot_container)
                        val searchHotTitle: TextView = requireViewById(R.id.search_hot_title)
                        flowLayout.removeAllViews()
                        if (it.isEmpty()) {
                            flowLayout.visibility = View.GONE
                            searchHotTitle.visibility = View.GONE
                        } else {
                            searchHotTitle.visibility = View.VISIBLE
                            flowLayout.visibility = View.VISIBLE
                            it.forEachIndexed { index, item ->
                                val hotBinding = HotItemBinding.bind(
                                    layoutInflater.inflate(
                                        R.layout.item_hot_search,
                                        null,
                                        false
                                    )
                                )
                                // Only the first two hot keywords get the marker image
                                hotBinding.itemImage.isVisible = index < 2
                                hotBinding.itemWord.text = item
                                flowLayout.addView(hotBinding.root)
                            }
                        }
                        // The listener is set again on every emission. Views and hotKeywords come
                        // from the same list in the same order, so the child index selects the
                        // tapped word, which opens a new search.
                        flowLayout.setItemClickListener {
                            SearchActivity.navigator.start(requireContext(), hotKeywords[flowLayout.indexOfChild(it)])
                        }
                    }
                }
        )

    }

    /**
     * Screen name reported to the analytics SDK's automatic screen tracking.
     */
    override fun getScreenUrl(): String {
        return "search"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The dollar sign is escaped, so the JSON key is the literal "$title".
            put("\$title", "search")
        }
    }

    companion object {
        /**
         * Argument key that onCreate reads the keyword from.
         */
        private const val ARGS_KEYWORD = "args_keyword"
    }
}
