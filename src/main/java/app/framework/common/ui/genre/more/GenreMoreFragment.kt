/*
 * Shows one genre group's books as a paged list, with filter chips and a refresh control. onAttach
 * copies title and groupId from the arguments, and the lazy view model is built from groupId on
 * first use. onViewCreated wires the list and the state views, then subscribes to three view-model
 * streams: first-page results, load-more results and filter options. Submitting the filter sheet
 * stores category and sort pairs on the view model, rebuilds the chips and requests the first page
 * again. Scrolling to the end runs fetchMoreData, which queries the search repository directly and
 * hands the result to MoreResultSubscriber.
 */
package app.framework.common.ui.genre.more

import android.widget.Toast
import app.util.ErrorMessages
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.FilterSearchItemBinding2 as FilterSearchItemBinding
import app.ui.binding.GenreListBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.Resource
import resource.ResourceState

class GenreMoreFragment : BaseFragment<GenreListBinding>(), ScreenAutoTracker {
    companion object {}

    /**
     * Both are set only in onAttach from the arguments, and both must be set before onViewCreated
     * or the view model reads them.
     */
    lateinit var title: String
    lateinit var groupId: String

    /**
     * The factory captures groupId on first access, so that access must come after onAttach; the
     * provider scoped to this fragment returns the same instance while the fragment's store lives.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            GenreMoreViewModel.Factory(groupId)
        ).get(GenreMoreViewModel::class.java)
    }
    /**
     * Built on first use: a tap on the search filter or a filter-options emission. The listener
     * ignores a dismissal without submit; on submit it stores both filters, shows the footer,
     * reloads page one and rebuilds the chips.
     */
    val filterLayout: FilterLayout by lazy {
        FilterLayout(requireContext()).also { lt ->
            lt.setOnSubmitListener { submitted, _, categoryFilter, sortFilter ->
                if (!submitted) return@setOnSubmitListener
                viewModel.categoryFilter = categoryFilter
                viewModel.sortFilter = sortFilter
                controller.showLoadMore()
                viewModel.requestGenreList()

                // Clearing first means each submit leaves at most one category chip and one sort
                // chip.
                genreBinding.filterGroup.removeAllViews()

                // Each filter is a pair whose second value is the chip label and whose first is
                // the id that fetchMoreData passes to searchBooks.
                viewModel.categoryFilter?.also {
                    val binding =
                        FilterSearchItemBinding.inflate(layoutInflater, genreBinding.filterGroup)
                    binding.wordText.text = it.second
                    // Removing a chip hides the group once it is empty, calls updateSelection on
                    // the layout, and clears only the category, so any sort filter still applies
                    // to the reload.
                    binding.clearIcon.setOnClickListener {
                        genreBinding.filterGroup.removeView(binding.root)
                        if (genreBinding.filterGroup.childCount == 0) genreBinding.filterGroup.visibility =
                            View.GONE

                        lt.updateSelection(2, true)

                        viewModel.categoryFilter = null
                        viewModel.requestGenreList()
                    }
                    genreBinding.filterGroup.addView(binding.root)
                    genreBinding.filterGroup.visibility = View.VISIBLE
                }

                // Same chip flow as the category chip, for the sort filter.
                viewModel.sortFilter?.also {
                    val binding =
                        FilterSearchItemBinding.inflate(layoutInflater, genreBinding.filterGroup)
                    binding.wordText.text = it.second
                    binding.clearIcon.setOnClickListener {
                        genreBinding.filterGroup.removeView(binding.root)
                        if (genreBinding.filterGroup.childCount == 0) genreBinding.filterGroup.visibility =
                            View.GONE

                        lt.updateSelection(3, true)

                        // Only the sort filter is dropped; the category chip and filter stay.
                        viewModel.sortFilter = null
                        viewModel.requestGenreList()
                    }
                    genreBinding.filterGroup.addView(binding.root)
                    genreBinding.filterGroup.visibility = View.VISIBLE
                }
            }
        }
    }
    private val sensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated before the three subscriptions below, whose callbacks all use it.
     */
    private lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener

    private fun createLoadMoreListener(): LoadMoreRecyclerViewScrollListener = run {
        // A new listener is built for each view, after the list's
        // LinearLayoutManager is set, so it tracks that manager. Building it earlier would bind it
        // to a separate manager the list never uses.
        object : LoadMoreRecyclerViewScrollListener(genreBinding.genreList.layoutManager ?: LinearLayoutManager(requireContext())) {
            /**
             * Marks a load as running so the listener does not fire again, then asks for
             * model.currentPage with an empty keyword and the group and filter ids. The disposable
             * goes into the view model's set, not the fragment's.
             */
            override fun fetchMoreData() {
                setIsLoadMore(true)
                controller.showLoadMore()
                val model = viewModel
                val searchBook = model.searchRepository.searchBooks(
                    "",
                    model.currentPage,
                    model.groupId,
                    null,
                    null,
                    null,
                    model.categoryFilter?.first,
                    model.sortFilter?.first
                )
                    .map {
                        // An empty page becomes Success, which the moreList stream treats as the
                        // end of paging; a page with, say, 20 books becomes Idle and is appended.
                        // onErrorReturn turns a failure into a value through IdentityMapper
                        // instead of an error signal.
                        if (it.data.isEmpty()) Resource(ResourceState.Success, it)
                        else Resource(ResourceState.Idle, it)
                    }
                    .onErrorReturn(IdentityMapper.instance)
                    .doOnSuccess(MoreResultSubscriber(model))
                    .subscribe()
                model.disposables.add(searchBook)
            }
        }
    }

    /**
     * A book click opens the detail screen with source "genres", turns a null id into an empty
     * string, and logs two analytics events; mFlItemClick opens the tag book list for the given
     * tag and section.
     */
    private val controller by lazy {
        GenreMoreController().also {
            it.setOnBookItemClickedListener { bookId, _, _, _ ->
                BookDetailActivity.navigator.start(
                    requireContext(),
                    bookId.orEmpty(),
                    "genres"
                )
                AnalyticsRegistry.mFbLogger.logEvent("genres_book_click")
                AnalyticsRegistry.mAnalytics.genresBookClick()
            }
            it.mFlItemClick = { tag, section ->
                TagBookListActivity.navigator.navigate(requireContext(), tag, section)
            }
        }
    }
    private lateinit var stateHelper: DefaultStateHelper
    /**
     * The base class's binding, cast to this fragment's type.
     */
    private val genreBinding: GenreListBinding
        get() = binding as GenreListBinding


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenreListBinding =
        GenreListBinding.bind(inflater.inflate(R.layout.genre_list_frag, null, false))

    /**
     * The backslash keeps the dollar sign literal, so the key sent is $title.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().put("\$title", "genre_books")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Missing keys fall back to empty strings; with no arguments at all the fields stay unset.
        arguments?.apply {
            title = getString("title", "")
            groupId = getString("group_id", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title leaves the toolbar's title from the layout.
        if (title.isNotEmpty()) genreBinding.toolbar.title = title

        genreBinding.genreList.itemAnimator = null
        // Must be set before createLoadMoreListener runs, as the comment in that method explains.
        genreBinding.genreList.layoutManager = LinearLayoutManager(requireContext())
        genreBinding.genreList.adapter = controller.adapter
        genreBinding.genreList.addItemDecoration(GenreMoreItemDecoration(this))
        loadMoreListener = createLoadMoreListener()
        genreBinding.genreList.addOnScrollListener(loadMoreListener)
        // Bound to the view lifecycle; the error screen's retry reloads page one with the current
        // filters.
        stateHelper = DefaultStateHelper(genreBinding.state).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorContent(getString(R.string.something_went_wrong), View.OnClickListener {
                viewModel.requestGenreList()
            })
        }
        genreBinding.refresh.setOnRefreshListener {
            viewModel.requestGenreList()
        }
        genreBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        genreBinding.searchFilter.setOnClickListener {
            filterLayout.show(genreBinding.root)
        }

        // hide() exposes the subject as a plain Observable, and observeOn delivers states on the
        // main thread. Each emission stops the refresh spinner.
        val list = viewModel.genreListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                genreBinding.refresh.isRefreshing = false
                when (state.state) {
                    ResourceState.Idle -> {
                        // An Idle state with no data changes nothing on screen.
                        state.data?.data?.also {
                            // A fresh first page pages on again, whatever ended the list before.
                            loadMoreListener.setHasMoreData(true)
                            controller.setBooks(it)
                            // Page one replaces the list, so the view jumps back to the top.
                            genreBinding.genreList.scrollToPosition(0)
                            stateHelper.showContent()
                        }
                    }
                    ResourceState.Empty -> {
                        stateHelper.showEmpty()
                    }
                    is ResourceState.Error -> {
                        val error = state.state as ResourceState.Error
                        val message = ErrorMessages.of(requireContext(), error.code, error.message)
                        // With an empty list the full error screen shows the message; with books
                        // already shown only a toast appears and the list stays.
                        if (!controller.hasBooks()) {
                            stateHelper.setErrorDesc(message)
                            stateHelper.showError()
                        } else {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    ResourceState.Loading -> {
                        // Loading is shown on the state view directly rather than through
                        // stateHelper.
                        genreBinding.state.showLoading()
                    }
                    else -> {}
                }
            }
            .subscribe()
        // Held in the fragment's own disposables, apart from the view model's.
        disposables.add(list)

        // Each emission clears the load-more flag, so the next scroll to the end can trigger
        // fetchMoreData again.
        val moreList = viewModel.moreResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                loadMoreListener.setIsLoadMore(false)
                when (state.state) {
                    ResourceState.Idle -> {
                        state.data?.data?.also {
                            controller.addBooks(it)
                        }
                    }
                    // Success here means an empty page, so paging stops until a fresh first page
                    // resets hasMoreData.
                    ResourceState.Success -> {
                        stateHelper.showContent()
                        loadMoreListener.setHasMoreData(false)
                        controller.showLoadMoreEnded()
                    }
                    is ResourceState.Error -> {
                        genreBinding.refresh.isRefreshing = false
                        val error = state.state as ResourceState.Error
                        val message = ErrorMessages.of(requireContext(), error.code, error.message)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        // The footer shows the failure, and the books already loaded stay.
                        controller.showLoadMoreFailed()
                    }
                    else -> {}
                }
            }
            .subscribe()
        disposables.add(moreList)

        val filter = viewModel.searchFilterSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                when (state.state) {
                    // New filter options clear both chips and filters before the sheet gets the
                    // data, so no chip outlasts the options it came from.
                    ResourceState.Idle -> {
                        genreBinding.filterGroup.removeAllViews()
                        viewModel.categoryFilter = null
                        viewModel.sortFilter = null

                        state.data?.also {
                            // This may be the first access to filterLayout, which builds it here.
                            filterLayout.setData(it)
                        }
                    }
                    is ResourceState.Error -> {

                    }
                    else -> {}
                }
            }
            .subscribe()
        disposables.add(filter)
    }

    override fun getPageName(): String? {
        // Analytics reports the group id as the page name; the screen URL below is a fixed string.
        return groupId
    }

    override fun getScreenUrl(): String {
        return "genre_books"
    }
}
