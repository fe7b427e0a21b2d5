/*
 * Shows the activity center as a paged list with pull-to-refresh. Every load asks the view model
 * through addAction with a cursor. An empty string requests the first page, used for refresh,
 * retry and a return from request 100. lastId requests the next page. Results arrive on
 * viewModel.state and are handled in one place on the main thread. There, the refresh spinner
 * decides whether rows are replaced or appended, and whether the adapter already holds rows
 * decides between full-page states and load-more footer states.
 */
package app.framework.common.ui.activitycenter

import android.widget.Toast

import app.util.ErrorMessages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.ActivityCenterBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState

/**
 *    desc   : 活动中心
 */
class ActivityCenterFragment: BaseFragment<ActivityCenterBinding>(), ScreenAutoTracker {

    /**
     * Created lazily on first use with the given factory, and scoped to this fragment.
     */
    val viewModel: ActivityCenterViewModel by lazy { ViewModelProvider(this, ActivityCenterViewModel.ViewModelFactory()).get(ActivityCenterViewModel::class.java) }
    lateinit var mAdapter: ActivityAdapter
    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Cursor for the next page, taken from the last page's nextId; it starts empty, which means
     * the first page.
     */
    var lastId = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityCenterBinding {
        return ActivityCenterBinding.bind(inflater.inflate(R.layout.activity_center_frag, container, false))
    }

    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "event_center")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After request 100 returns OK, the list is reloaded from the first page.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mStateHelper.showLoading()
            // With the rows cleared and no spinner showing, the new page is appended to an empty
            // list, and an Empty result shows the empty page.
            mAdapter.setNewData(emptyList())
            viewModel.addAction("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.actcenter_empty_hint))
        }

        mAdapter = ActivityAdapter().apply {
            bindToRecyclerView(mBinding.recyclerView)
            disableLoadMoreIfNotFullPage()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())

        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        //error page
        mStateHelper.setErrorContent(getString(R.string.error_hint_text_common)){
            mStateHelper.showLoading()
            viewModel.addAction("")
        }

        mBinding.recyclerView.addOnItemTouchListener(ActivityCenterItemClickListener(this))

        // A refresh asks for the first page; the spinner showing is what makes the result replace
        // the old rows.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.addAction("")
        }

        mAdapter.setOnLoadMoreListener({
            // Load-more sends the cursor kept from the previous page.
            viewModel.addAction(lastId)
        }, mBinding.recyclerView)

        // The subscription is held in disposables, so it lives only as long as the fragment keeps
        // that container.
        val result = viewModel.state
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Idle -> {
                        it.data?.let { data ->
                            if (mBinding.refreshLayout.isRefreshing) {
                                mAdapter.setNewData(data.list)
                            } else {
                                mAdapter.addData(data.list)
                            }
                            lastId = data.nextId.toString()
                        }
                        // Ends the footer's loading state so the next scroll to the bottom can
                        // trigger another page.
                        mAdapter.loadMoreComplete()
                        mStateHelper.showContent()
                    }

                    ResourceState.Empty -> {
                        // Empty with no rows shows the empty page. With rows already shown, it
                        // only marks the end of the list.
                        // A refresh clears the rows first.
                        if (mBinding.refreshLayout.isRefreshing)
                            mAdapter.setNewData(emptyList())
                        if (mAdapter.data.isNullOrEmpty())
                            mStateHelper.showEmpty()
                        else
                            mAdapter.loadMoreEnd()
                    }

                    is ResourceState.Error -> {
                        // Turns the error code and message into text for the user.
                        val message = ErrorMessages.of(requireContext(), it.state.code, it.state.message)
                        // With no rows, the full error page with retry is shown; with rows, only
                        // the footer fails and a toast appears, so the loaded rows stay visible.
                        if (mAdapter.data.isNullOrEmpty()) {
                            mStateHelper.showError()
                            mStateHelper.setErrorDesc(message)
                        } else {
                            mAdapter.loadMoreFail()
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }

                    }

                    else -> {}
                }

                // Runs for every state, including ones not matched above, so the spinner never
                // stays on.
                mBinding.refreshLayout.isRefreshing = false
            }
            .subscribe()
        disposables.add(result)
    }

    override fun getScreenUrl(): String {
        return "event_center"
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
