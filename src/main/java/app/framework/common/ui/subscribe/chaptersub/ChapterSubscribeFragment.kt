/*
 * Shows a paged, pull-to-refresh list of a book's chapter unlock records and drives it from
 * ChapterSubscribeViewModel. Refresh, error retry and load-more all call
 * requestChapterSubscribeData. ensureSubscribe listens on the view model's subject and turns each
 * Loading, Idle or Error Resource into updates of the state layout, the adapter and the spinner.
 * The spinner flag decides whether arriving records replace the list or are appended to it, so it
 * is set before a retry and cleared after every result.
 */
package app.framework.common.ui.subscribe.chaptersub

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.ui.callbacks.CompositeListener
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import app.ui.binding.SubscribeRecordBinding
import app.framework.common.ui.subscribe.RecyclerItemDecoration as Decoration
import resource.ResourceState
import util.DensityUtils
import statusbar.StatusBarUtils

class ChapterSubscribeFragment : BaseFragment<SubscribeRecordBinding>() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Read on first access; if the argument is missing this is 0, and that value goes to the view
     * model factory.
     */
    private val bookId by lazy { arguments?.getInt("book_id") ?: 0 }

    /**
     * The factory is used only when this fragment has no view model yet; later lookups return the
     * retained instance, so its initial page request runs once.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ChapterSubscribeViewModel.ViewModelFactory(bookId)).get(ChapterSubscribeViewModel::class.java)
    }

    val adapter by lazy {
        ChapterSubscribeAdapter()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordBinding {
        return SubscribeRecordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setTransparent(requireActivity().window)

        (binding as SubscribeRecordBinding).toolbar.title= getString(R.string.my_unlocked_title)

        (binding as SubscribeRecordBinding).recyclerView.layoutManager= LinearLayoutManager(requireContext())
        (binding as SubscribeRecordBinding).recyclerView.addItemDecoration(Decoration(DensityUtils.dp2px(14f).toInt(), DensityUtils.dp2px(0f).toInt()))
        (binding as SubscribeRecordBinding).recyclerView.adapter=adapter

        //set refresh layout
        (binding as SubscribeRecordBinding).refreshLayout.scrollUpChild = (binding as SubscribeRecordBinding).recyclerView

        mStateHelper = DefaultStateHelper((binding as SubscribeRecordBinding).statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry turns the spinner on first, so that Loading shows the loading view and the
            // result replaces the list instead of being appended.
            setErrorContent(getString(R.string.something_went_wrong)) {
                (binding as SubscribeRecordBinding).refreshLayout.isRefreshing = true
                viewModel.requestChapterSubscribeData(INITIAL_PAGE)
            }
        }

        (binding as SubscribeRecordBinding).toolbar.setNavigationOnClickListener { requireActivity().finish() }

        adapter.bindToRecyclerView((binding as SubscribeRecordBinding).recyclerView)
        adapter.disableLoadMoreIfNotFullPage()

        (binding as SubscribeRecordBinding).refreshLayout.setOnRefreshListener { viewModel.requestChapterSubscribeData(INITIAL_PAGE) }
        // A batch row's detail button opens that batch's unlocked chapters (CompositeListener).
        adapter.setOnItemChildClickListener(CompositeListener(this, 0))
        // The current row count is passed as the page value, so after 20 records the next request
        // asks for 20. Refresh and retry always start from INITIAL_PAGE.
        adapter.setOnLoadMoreListener({ viewModel.requestChapterSubscribeData(adapter.data.size) }, (binding as SubscribeRecordBinding).recyclerView)

        ensureSubscribe()

    }

    private fun ensureSubscribe() {
        // The subject keeps its latest Resource, so this subscription gets it at once, including
        // the page requested when the view model was created. Results are moved to the main thread
        // before any view is touched.
        val costBook = viewModel.chapterSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.state) {
                    ResourceState.Loading -> {
                        // Only a request made while the spinner shows brings up the full loading
                        // view; load-more keeps the current content.
                        if ((binding as SubscribeRecordBinding).refreshLayout.isRefreshing) {
                            mStateHelper.showLoading()
                        }
                    }
                    ResourceState.Idle -> {

                        it.data?.run {
                            adapter.loadMoreComplete()
                            // A refresh that finds nothing drops the listed records first.
                            if (isEmpty() && (binding as SubscribeRecordBinding).refreshLayout.isRefreshing) adapter.setNewData(this)
                            if (isEmpty()) {
                                // An empty page with no rows listed means nothing has been
                                // unlocked; if rows are already listed, it marks the end of
                                // paging.
                                if (adapter.data.size == 0) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                    adapter.loadMoreEnd()
                                }
                            } else {
                                mStateHelper.showContent()
                                if ((binding as SubscribeRecordBinding).refreshLayout.isRefreshing) {
                                    adapter.setNewData(this)
                                } else {
                                    adapter.addData(this)
                                }
                            }
                        } ?: adapter.loadMoreEnd()

                        (binding as SubscribeRecordBinding).refreshLayout.isRefreshing = false
                    }
                    is ResourceState.Error -> {
                        // The text comes from the error's code and message; the view model reports
                        // failures with code -1.
                        mStateHelper.setErrorDesc(ErrorMessages.of(requireContext(), (it.state as ResourceState.Error).code, (it.state as ResourceState.Error).message))
                        mStateHelper.showError()
                        // The spinner of a refresh or retry stops, and a pending load-more ends.
                        adapter.loadMoreComplete()
                        (binding as SubscribeRecordBinding).refreshLayout.isRefreshing = false
                    }
                    else -> Unit
                }

            }
        disposables.add(costBook)
    }

}
