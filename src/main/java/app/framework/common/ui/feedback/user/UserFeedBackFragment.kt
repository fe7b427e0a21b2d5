/*
 * Shows feedback posts in a paged, pull-to-refresh list and opens the submit, detail and image
 * preview screens. It subscribes to the view model's state subject on the main thread and turns
 * each resource state into list updates and content, empty or error views. The swipe layout's
 * refreshing flag decides how data is applied: while refreshing, the result replaces the list;
 * otherwise it is appended as the next page. Pull-to-refresh, login success and error retry
 * request id 0, and load-more requests the last loaded post's feedId.
 */
package app.framework.common.ui.feedback.user

import app.framework.common.ui.feedback.detail.FeedBackDetailActivity

import app.framework.common.ui.feedback.preview.PreviewActivity

import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.UserFeedBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.FeedPost
import org.json.JSONObject
import app.ui.refresh.SwipeRefreshObservable
import resource.ResourceState

class UserFeedBackFragment : BaseFragment<UserFeedBinding>(), ScreenAutoTracker {
    /**
     * Built on first access through the Factory, so the view model and its first request are
     * scoped to this fragment rather than to its view.
     */
    val mViewModel: UserFeedBackViewModel by lazy {
        ViewModelProvider(this, UserFeedBackViewModel.Factory()).get(UserFeedBackViewModel::class.java)
    }
    val adapter = UserFeedBackAdapter()
    lateinit var mStateHelper: DefaultStateHelper

    companion object {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserFeedBinding {
        val view = inflater.inflate(R.layout.user_feed_back_frag, container, false)
        return UserFeedBinding.bind(view)
    }

    override fun shouldRegisterLoginResult(): Boolean = true

    override fun onLoginResult(data: Intent?, requestCode: Int, resultCode: Int) {
        // Only request code 100 with RESULT_OK reloads; turning isRefreshing on makes the next
        // Idle result replace the list instead of appending to it.
        if (requestCode != 100 || resultCode != Activity.RESULT_OK) return
        mViewModel.requestFeedListList(0)
        mBinding.userFeedRefresh.isRefreshing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subject = mViewModel.stateSubject
        // stateSubject replays its latest value on subscribe, so a recreated view gets the last
        // state at once. Delivery is queued to the main thread, so it runs after onViewCreated
        // returns, by which time mStateHelper below is set.
        val list = subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                with(it) {
                    when {
                        it.state == ResourceState.Idle -> {
                            mStateHelper.showContent()
                            // A refresh swaps in the new data and stops the spinner; otherwise the
                            // page is appended after the existing rows.
                            data?.let { data ->
                                if (mBinding.userFeedRefresh.isRefreshing) {
                                    mBinding.userFeedRefresh.isRefreshing = false
                                    adapter.setNewData(data)
                                } else {
                                    adapter.addData(data)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // Marks the current load-more request as finished so scrolling can
                            // trigger the next one.
                            adapter.loadMoreComplete()
                        }
                        state == ResourceState.Loading -> {
                        }
                        state == ResourceState.Empty -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                            // An empty first page shows the empty view; an empty later page means
                            // there are no more pages, so loadMoreEnd stops further loading.
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                adapter.loadMoreEnd()
                            }
                        }
                        state is ResourceState.Error -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                            // The error view replaces the list only when nothing has loaded; with
                            // rows present, only the load-more footer reports the failure.
                            if (adapter.data.size == 0)
                                mStateHelper.showError()
                            adapter.loadMoreFail()
                        }
                        else -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                        }
                    }
                }
            }
        disposables.add(list)
        mBinding.toolbar.title = getString(R.string.use_feed_toolbar_title)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        mBinding.userFeedList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.userFeedList.adapter = adapter
        mBinding.feedHeaderText.setOnClickListener {
            startActivity(Intent(requireContext(), SubmitFeedBackActivity::class.java))
        }
        with(mBinding.userFeedRefresh) {
            // A pull requests the first page with id 0. The spinner stays on until a result
            // arrives, which makes the Idle branch replace the data.
            SwipeRefreshObservable(this).doOnNext { mViewModel.requestFeedListList(0) }.subscribe()
            this.scrollUpChild = mBinding.userFeedList
        }
        // Retry from the error view also reloads from id 0.
        mStateHelper = DefaultStateHelper(mBinding.userFeedStatus).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                mViewModel.requestFeedListList(0)
            }
        }
        // The last loaded post's feedId is the cursor for the next page, e.g. rows ending at
        // feedId 57 request 57.
        adapter.setOnLoadMoreListener({
            mViewModel.requestFeedListList(adapter.data.last().feedId)
        }, mBinding.userFeedList)

        // Opens the detail screen with the tapped post's feedId under the key feed_id.
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(requireContext(), FeedBackDetailActivity::class.java).putExtra("feed_id", (adapter.data[position] as FeedPost).feedId))
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position] as FeedPost
            // Each thumbnail id maps to the same index that convert used to fill it, so the
            // preview opens on the tapped image.
            when (view.id) {
                R.id.user_feed_img_one -> {
                    PreviewActivity.launch(requireContext(), item.feedImages.toStringArray(), 0)
                }
                R.id.user_feed_img_two -> {
                    PreviewActivity.launch(requireContext(), item.feedImages.toStringArray(), 1)
                }
                R.id.user_feed_img_three -> {
                    PreviewActivity.launch(requireContext(), item.feedImages.toStringArray(), 2)
                }
                R.id.user_feed_img_four -> {
                    PreviewActivity.launch(requireContext(), item.feedImages.toStringArray(), 3)
                }
            }
        }
    }

    override fun onDestroyView() {
        mBinding.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
    }

    /**
     * Copies the list into an array in the same order for PreviewActivity.launch.
     */
    fun List<String>.toStringArray(): Array<String> {
        return Array(size) {
            get(it)
        }
    }

    /**
     * Reports screenUrl, feedback_list, under the $title key for screen tracking.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", screenUrl)
        }
    }

    override fun getScreenUrl(): String = "feedback_list"
}
