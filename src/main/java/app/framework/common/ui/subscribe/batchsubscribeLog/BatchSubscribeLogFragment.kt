/*
 * Shows a paged, pull-to-refresh list of batch-unlocked chapters for one book and batch. The
 * fragment builds its view model from its arguments and wires refresh, retry and load-more to
 * loadPage. It then observes the view model's subject on the main thread. Each emitted Resource
 * drives the state layout (loading, content, empty or error) and decides whether rows replace or
 * extend the adapter's data. The refresh layout's isRefreshing flag is what tells a refresh apart
 * from a load-more.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import app.ui.binding.SubscribeRecordBinding
import app.framework.common.ui.subscribe.RecyclerItemDecoration
import app.model.BatchSubscribeDetail
import resource.Resource
import resource.ResourceState
import util.DensityUtils
import statusbar.StatusBarUtils

class BatchSubscribeLogFragment : BaseFragment<SubscribeRecordBinding>() {

    companion object {
        const val KEY_BOOK_ID = "book_id"
        const val KEY_BATCH_ID = "batch_id"
    }

    /**
     * Missing arguments fall back to 0; these keys must match the ones the activity puts in the
     * bundle.
     */
    private val bookId: Int by lazy { arguments?.getInt(KEY_BOOK_ID) ?: 0 }
    private val batchId: Int by lazy { arguments?.getInt(KEY_BATCH_ID) ?: 0 }
    /**
     * The factory passes both ids in, and ViewModelProvider returns the same instance across
     * configuration changes, so the view model's initial load is not repeated.
     */
    val viewModel: BatchSubscribeLogViewModel by lazy {
        ViewModelProvider(this, BatchSubscribeLogViewModel.ViewModelFactory(bookId, batchId)).get(
            BatchSubscribeLogViewModel::class.java
        )
    }
    val adapter: BatchSubscribeLogAdapter by lazy { BatchSubscribeLogAdapter() }
    lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscribeRecordBinding {
        return SubscribeRecordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.applyStatusBar(requireActivity().window)
        binding!!.toolbar.title = getString(R.string.my_unlocked_title)
        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(RecyclerItemDecoration(DensityUtils.dpToPx(8f).toInt(), DensityUtils.dpToPx(16f).toInt()))
            adapter = this@BatchSubscribeLogFragment.adapter
        }
        binding!!.refreshLayout.scrollUpChild = binding!!.recyclerView
        mStateHelper = DefaultStateHelper(binding!!.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry sets isRefreshing first, so the Loading state shows the spinner and the next
            // result replaces the rows instead of appending.
            setErrorContent(getString(R.string.something_went_wrong)) {
                this@BatchSubscribeLogFragment.binding!!.refreshLayout.isRefreshing = true
                viewModel.loadPage(0)
            }
        }

        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        adapter.run {
            bindToRecyclerView(binding!!.recyclerView)
            disableLoadMoreIfNotFullPage()
        }
        // Offset 0 restarts the list; isRefreshing is already true during a pull, so the result
        // replaces the rows.
        binding!!.refreshLayout.setOnRefreshListener { viewModel.loadPage(0) }
        // The count of rows already loaded is passed as the page argument; after one load of 20
        // rows, the next call is loadPage(20).
        adapter.setOnLoadMoreListener({ viewModel.loadPage(adapter.data.size) }, binding!!.recyclerView)

        // The subject is a BehaviorSubject, so this new subscriber first receives the latest
        // state, such as the result of the load started in init.
        ensureSubscribe(viewModel.subject)
    }

    private fun ensureSubscribe(
        costBookPageState: io.reactivex.subjects.BehaviorSubject<Resource<List<BatchSubscribeDetail>>>
    ) {
        // hide() exposes only the Observable side, so this code cannot push values into the
        // subject.
        val costBook = costBookPageState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                val state = resource.state
                if (state == ResourceState.Loading) {
                    // The full loading state is shown only during a refresh; a load-more keeps the
                    // current list visible.
                    if (binding!!.refreshLayout.isRefreshing) {
                        mStateHelper.showLoading()
                    }
                } else if (state == ResourceState.Idle) {
                    // Null data skips this block, and the elvis branch below ends load-more
                    // without changing the state layout.
                    resource.data?.let { it ->
                        adapter.loadMoreComplete()
                        // With no rows yet, an empty result shows the empty state. After earlier
                        // pages, it marks the end of the list.
                        // A refresh that finds nothing drops the old rows first.
                        if (it.isEmpty() && binding!!.refreshLayout.isRefreshing) adapter.setNewData(it)
                        if (it.isEmpty()) {
                            if (adapter.data.size == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                adapter.loadMoreEnd()
                            }
                        } else {
                            mStateHelper.showContent()
                            // With isRefreshing true, the result came from offset 0 and replaces
                            // the rows; otherwise it is a load-more page and is appended.
                            if (binding!!.refreshLayout.isRefreshing) {
                                adapter.setNewData(it)
                            } else {
                                adapter.addData(it)
                            }
                        }
                    } ?: adapter.loadMoreEnd()
                    // This is cleared only after the branches above, because they read the flag to
                    // choose between replacing and appending.
                    binding!!.refreshLayout.isRefreshing = false
                } else if (state is ResourceState.Error) {
                    // On error the existing rows stay in the adapter; only the state layout
                    // switches to the error view with the mapped message.
                    val message = ErrorMessages.of(requireContext(), state.code, state.message)
                    mStateHelper.setErrorDesc(message)
                    mStateHelper.showError()
                    adapter.loadMoreComplete()
                    binding!!.refreshLayout.isRefreshing = false
                }
            }
        disposables.add(costBook)
    }
}
