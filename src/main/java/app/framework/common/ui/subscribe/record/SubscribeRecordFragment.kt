/*
 * Shows the paged list of unlocked purchases and turns the view model's state stream into changes
 * to the list and the status layout. The view model loads page 0 when it is created. Error retry
 * reloads page 0, and this fragment is handed to the refresh and load-more listeners. Each result
 * arrives as a Resource on stateSubject. Whether the refresh spinner is still on decides whether a
 * page replaces or extends the rows, so the spinner must be switched on before a refresh load and
 * off only after its result is handled.
 */
package app.framework.common.ui.subscribe.record

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.RefreshDispatcher
import app.framework.common.ui.dialog.DialogClickListener
import app.framework.common.ui.feedback.submit.SubmitFeedBackCallbacks
import app.framework.common.ui.home.epoxy_models.CallbackDelegate
import app.framework.common.ui.login.KindedConsumer
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.SubscribeRecordBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.framework.common.ui.subscribe.RecyclerItemDecoration as AdInteractionCallback
import app.model.CostBook
import org.json.JSONObject
import resource.Resource
import resource.ResourceState
import util.DensityUtils

class SubscribeRecordFragment : BaseFragment<SubscribeRecordBinding>(), ScreenAutoTracker {
    companion object {}

    /**
     * Assigned in onViewCreated, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateHelper: DefaultStateHelper

    /**
     * Created on first access through the factory and scoped to this fragment, so the same
     * instance and its loaded state outlive view recreation.
     */
    val viewModel: SubscribeRecordViewModel by lazy {
        SubscribeRecordViewModel.ViewModelFactory().let {
            ViewModelProvider(this, it).get(SubscribeRecordViewModel::class.java)
        }
    }

    /**
     * Public so that SubscribeRecordClickListener can read the tapped row from its data.
     */
    val adapter: SubscribeRecordAdapter by lazy {
        SubscribeRecordAdapter()
    }

    private val subscribeBinding get() = binding as SubscribeRecordBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordBinding {
        return SubscribeRecordBinding.inflate(inflater, container, false)
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash stops Kotlin from treating $title as a template, so the key is that
        // literal text.
        return JSONObject().put("\$title", "unlocked")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val statusLayout = subscribeBinding.statusLayout
        val recyclerView = subscribeBinding.recyclerView
        val swipe = subscribeBinding.refreshLayout

        subscribeBinding.toolbar.setTitle(getString(R.string.my_unlocked_title))
        subscribeBinding.toolbar.setNavigationOnClickListener(DialogClickListener(this, 20))

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Spacing decoration built from 8dp and 16dp, each converted to whole pixels.
        recyclerView.addItemDecoration(
            AdInteractionCallback(DensityUtils.dpToPx(8.0f).toInt(),
            DensityUtils.dpToPx(16.0f).toInt())
        )
        recyclerView.adapter = adapter
        swipe.scrollUpChild = recyclerView
        stateHelper = DefaultStateHelper(statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                // Retry restarts from page 0 as a refresh, so the page replaces the rows.
                subscribeBinding.refreshLayout.isRefreshing = true
                viewModel.loadCostBook(0)
            }
        }
        // Attaching the adapter to the list first lets disableLoadMoreIfNotFullPage check the
        // list's layout manager.
        adapter.bindToRecyclerView(recyclerView)
        adapter.disableLoadMoreIfNotFullPage()
        recyclerView.addOnItemTouchListener(SubscribeRecordClickListener(this))
        adapter.setOnItemChildClickListener(CallbackDelegate(this))
        adapter.setOnLoadMoreListener(SubmitFeedBackCallbacks(this), recyclerView)
        swipe.setOnRefreshListener(RefreshDispatcher(this, 2))

        // For example, with 20 rows shown and no refresh running, an empty page keeps the rows and
        // ends paging. During a refresh, an empty page clears the rows, so the size check finds 0
        // and the empty state shows.
        val costBook: (Resource<List<CostBook>>) -> Unit = {
            when (val state = it.state) {
                ResourceState.Loading -> {
                    // The full-screen loading state is shown only while the list is being refreshed.
                    if (subscribeBinding.refreshLayout.isRefreshing) {
                        stateHelper.showLoading()
                    }
                }
                ResourceState.Idle -> {
                    // A Resource with no data skips this block and falls through to loadMoreEnd
                    // below.
                    val data = it.data?.apply {
                        adapter.loadMoreComplete()
                        // An empty page shows the empty state only if the list has no rows.
                        // Otherwise it marks the end of paging.
                        // A refresh that finds nothing drops the old rows first.
                        if (isEmpty() && subscribeBinding.refreshLayout.isRefreshing) adapter.setNewData(this)
                        when (isEmpty()) {
                            true -> {
                                if (adapter.data.size == 0) {
                                    stateHelper.showEmpty()
                                } else {
                                    stateHelper.showContent()
                                    adapter.loadMoreEnd()
                                }
                            }
                            else -> {
                                stateHelper.showContent()
                                // While refreshing, the page replaces the list; otherwise it is
                                // appended as the next page.
                                when (subscribeBinding.refreshLayout.isRefreshing) {
                                    true -> adapter.setNewData(it.data)
                                    else -> adapter.addData(it.data!!)
                                }
                            }
                        }
                    }

                    data ?: adapter.loadMoreEnd()
                    // The spinner goes off only after the branches above have read it, and it does
                    // so for every Idle result.
                    subscribeBinding.refreshLayout.setRefreshing(false)
                }
                is ResourceState.Error -> {
                    val errorMessage = ErrorMessages.of(requireContext(), state.code, state.message)
                    stateHelper.setErrorDesc(errorMessage)
                    stateHelper.showError()
                    // Marks the pending page as failed in the load-more footer; stopping the
                    // spinner means the next result counts as a page, not a refresh.
                    adapter.loadMoreFail()
                    subscribeBinding.refreshLayout.setRefreshing(false)
                }
                else -> Unit
            }
        }

        // hide() exposes the subject only as an Observable. Because it is a BehaviorSubject, a new
        // subscriber first receives the latest state, so a recreated view redraws at once. Results
        // move to the main thread before any view is touched.
        val disposable = viewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KindedConsumer(costBook, 29))
        disposables.add(disposable)
    }

    override fun getScreenUrl(): String {
        return "unlocked"
    }
}
