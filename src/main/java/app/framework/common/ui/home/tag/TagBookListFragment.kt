/*
 * Shows the books for one tag, taken from the fragment arguments, as a paged list that can be
 * narrowed by filters. TagSearchViewModel feeds three subjects: resultSubject for first pages,
 * moreResultSubject for later pages and filterSubject for the filter options. Each is observed on
 * the main thread, and its disposable is added to disposables. TagListController holds the rows
 * and the load-more footer, and TagBookLoadMoreListener tracks whether another page may be asked
 * for. Submitting FilterLayout stores the chosen filters in the view model, draws a removable chip
 * for each in filterGroup and restarts the list from its first page.
 */
package app.framework.common.ui.home.tag

import io.reactivex.android.schedulers.AndroidSchedulers

import android.widget.Toast
import app.util.ErrorMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.FilterListBinding
import app.ui.binding.FilterSearchItemBinding2 as FilterSearchItemBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsRegistry
import org.json.JSONObject
import resource.ResourceState
import java.util.HashMap

internal class TagBookListFragment : BaseFragment<FilterListBinding>(),
    ScreenAutoTracker {

    /**
     * Missing arguments and a missing key both give an empty string. The value is used as the
     * toolbar title and as the view model's tag.
     */
    private val bookTag: String by lazy {
        arguments?.getString("keyword", "").orEmpty()
    }

    /**
     * Stays null when the argument is absent and is passed as it stands to the factory.
     */
    private val sectionId: String? by lazy {
        arguments?.getString("section_id")
    }

    /**
     * Created on first access. ViewModelProvider scoped to this fragment returns the same instance
     * while the fragment lives, so the factory's tag and section only matter the first time.
     */
    val viewModel: TagSearchViewModel by lazy {
        val factory = TagSearchViewModel.TagSearchViewModelFactory(bookTag, sectionId)
        ViewModelProvider(this, factory).get(TagSearchViewModel::class.java)
    }

    /**
     * Reads mBinding and viewLifecycleOwner, so its first use must come after the view exists. In
     * this fragment that first use is inside the subscriptions set up in onViewCreated. The error
     * page's retry calls restart.
     */
    private val stateHelper by lazy {
        DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(
                getString(R.string.something_went_wrong),
                { viewModel.restart() }
            )
        }
    }

    /**
     * The callback runs for any close of the panel, but only a submit changes the filters. The
     * chip row is rebuilt from the submitted values each time.
     */
    val filterLayout: FilterLayout by lazy {
        FilterLayout(requireContext()).apply {
            setOnSubmitListener { isSubmit, tempTag, tempStatus, tempTagCount ->
                if (!isSubmit) return@setOnSubmitListener

                viewModel.primaryFilter = tempStatus
                viewModel.secondaryFilter = tempTagCount

                // Cleared first, so a filter dropped in the panel leaves no stale chip behind.
                mBinding.filterGroup.removeAllViews()
                viewModel.primaryFilter?.let {
                    val filterBinding = FilterSearchItemBinding.inflate(
                        layoutInflater,
                        mBinding.filterGroup
                    )
                    // The chip shows the second value of the filter.
                    filterBinding.wordText.text = it.second
                    filterBinding.clearIcon.setOnClickListener {
                        mBinding.filterGroup.removeView(filterBinding.root)
                        // The row is hidden only once its last chip is gone.
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        updateSelection(2, true)
                        // Only this filter is cleared; the secondary one, if set, stays and is
                        // sent with the restart.
                        viewModel.primaryFilter = null
                        viewModel.restart()
                    }
                    mBinding.filterGroup.addView(filterBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }

                viewModel.secondaryFilter?.let {
                    val filterBinding = FilterSearchItemBinding.inflate(
                        layoutInflater,
                        mBinding.filterGroup
                    )
                    filterBinding.wordText.text = it.second
                    filterBinding.clearIcon.setOnClickListener {
                        mBinding.filterGroup.removeView(filterBinding.root)
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        updateSelection(3, true)
                        viewModel.secondaryFilter = null
                        viewModel.restart()
                    }
                    mBinding.filterGroup.addView(filterBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }

                // The footer is set to loading before the reload starts.
                controller.showLoadMore()
                viewModel.restart()
            }
        }
    }

    /**
     * Assigned in onViewCreated. The filter callback and the subscriptions use it, so they must
     * not run before then.
     */
    internal lateinit var controller: TagListController
    internal lateinit var loadMoreListener: TagBookLoadMoreListener

    companion object {}

    /**
     * Gives the screen the same name, tag_books, that getScreenUrl returns and that book clicks
     * pass as their source.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "tag_books")
    }

    override fun getScreenUrl(): String {
        return "tag_books"
    }

    /**
     * Inflated without attaching; container only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterListBinding {
        return FilterListBinding.bind(
            inflater.inflate(
                R.layout.fragment_tag_book_list_layout,
                container,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setTitle(bookTag)
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // A new controller is made for each view, so rows from an earlier view are not carried
        // over.
        controller = TagListController()
        // Logs two analytics events, then opens the book's detail page with tag_books as its
        // source.
        controller.setOnBookItemClickedListener { bookId, _, _, _ ->
            HashMap<String, String>().put("book_id", bookId)
            AnalyticsRegistry.mFbLogger.logEvent("tag_book_click")
            AnalyticsRegistry.mAnalytics.tagBookClick()

            BookDetailActivity.navigator.start(
                requireContext(),
                bookId, "tag_books"
            )
        }
        // A tag chip inside a row opens another tag list screen for that tag and section.
        controller.mFlItemClick = { tag, section ->
            TagBookListActivity.navigate(
                requireContext(),
                tag,
                section
            )
        }
        mBinding.recyclerView.apply {
            // With no item animator, replaced and appended rows appear at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(TagBookListItemDecoration(this@TagBookListFragment))
            loadMoreListener = TagBookLoadMoreListener(
                this@TagBookListFragment,
                mBinding.recyclerView.layoutManager ?: LinearLayoutManager(requireContext())
            )
            addOnScrollListener(loadMoreListener)
        }

        // The spinner is turned off by the next emission of either result stream.
        mBinding.tagListRefresh.setOnRefreshListener { viewModel.restart() }
        mBinding.searchFilter.setOnClickListener {
            filterLayout.show(mBinding.root)
        }

        // hide gives a read-only view of the subject. Every emission first stops the
        // pull-to-refresh spinner.
        val subscribe = viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.tagListRefresh.isRefreshing = false
                when (val state = it.state) {
                    ResourceState.Idle -> {
                        // An Idle state without data changes nothing beyond the spinner.
                        val list = it.data?.data ?: return@doOnNext
                        if (list.isEmpty()) {
                            stateHelper.showEmpty()
                        } else {
                            stateHelper.showContent()
                            // A fresh first page pages on again, whatever ended the list before
                            // (a filter with few books, or the end reached by scrolling).
                            loadMoreListener.hasMoreData = true
                            // The old footer goes too: kept, it would hold the new list's place at
                            // its end, and the scroll to the top below would not take.
                            controller.resetLoadMoreState()
                            controller.setBooks(list)
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                    }

                    is ResourceState.Empty -> {
                        // Only a first page comes here, with a total of 0: the tag with its filters
                        // matches nothing, so the books of the previous filters go too.
                        controller.setBooks(emptyList())
                        stateHelper.showEmpty()
                    }

                    is ResourceState.Error -> {
                        // With books already on screen, a toast keeps them visible; with none, the
                        // full error page with its retry is shown.
                        val message = ErrorMessages.of(requireContext(), state.code, state.message)
                        if (controller.hasBooks()) {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        } else {
                            stateHelper.setErrorDesc(message)
                            stateHelper.showError()
                        }
                    }

                    ResourceState.Loading -> {
                        // Goes to the status layout directly rather than through stateHelper.
                        mBinding.statusLayout.showLoading()
                    }

                    ResourceState.Success -> {
                        // A Success state on a first page is shown as the empty page.
                        stateHelper.showEmpty()
                    }
                }
            }
            .subscribe()
        disposables.add(subscribe)

        // Each emission clears the listener's in-flight flag, so scrolling can ask for the next
        // page again.
        val moreResult = viewModel.moreResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.tagListRefresh.isRefreshing = false
                loadMoreListener.setIsLoadMore(false)
                when (val state = it.state) {
                    ResourceState.Idle -> {
                        val list = it.data?.data ?: return@doOnNext
                        // An empty later page means the end: hasMoreData false stops further
                        // requests, and the footer shows that the list has ended.
                        if (list.isEmpty()) {
                            stateHelper.showContent()
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                        } else {
                            controller.addBooks(list)
                        }
                    }

                    is ResourceState.Empty -> {
                        // Handled the same as an empty page.
                        stateHelper.showContent()
                        loadMoreListener.hasMoreData = false
                        controller.showLoadMoreEnded()
                    }

                    is ResourceState.Error -> {
                        val message = ErrorMessages.of(requireContext(), state.code, state.message)
                        // hasMoreData is left as it was, so only the footer changes to its failed
                        // state.
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        controller.showLoadMoreFailed()
                    }

                    // Nothing to do, since the footer was already set to loading.
                    ResourceState.Loading -> Unit
                    ResourceState.Success -> {
                        // A Success state on a later page also ends the list in the footer.
                        controller.showLoadMoreEnded()
                    }
                }

            }
            .subscribe()
        disposables.add(moreResult)

        val filter = viewModel.filterSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    // New filter options reset the chips and both filters, so the view model holds
                    // no filter the new options lack. This also creates filterLayout if it was not
                    // yet used.
                    ResourceState.Idle -> {
                        mBinding.filterGroup.removeAllViews()
                        viewModel.primaryFilter = null
                        viewModel.secondaryFilter = null
                        it.data?.let { searchFilter ->
                            filterLayout.setData(searchFilter)
                        }
                    }

                    is ResourceState.Error -> Unit

                    else -> Unit
                }
            }
            .subscribe()
        // The three subscriptions share disposables with the base fragment.
        disposables.add(filter)
    }
}
