/*
 * Shows the genre screen: a horizontal strip of group tabs above a two-column grid of genre
 * entries, both fed from the view model's genreSubject. Tapping a tab highlights it and scrolls
 * the grid so that group's title reaches the top, using the title positions recorded by
 * GenreController. Tapping an entry opens GenreMoreActivity and logs analytics. Pull-to-refresh
 * and the error retry both call requestGenreList, and every emission stops the refresh spinner
 * before loading, empty, content or error is shown.
 */
package app.framework.common.ui.genre

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import app.util.ErrorMessages
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.genre.more.GenreMoreActivity
import app.framework.common.ui.search.SearchActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.GenreFragmentBinding
import app.ui.refresh.SwipeRefreshObservable
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject
import resource.ResourceState

class GenreFragment : BaseFragment<GenreFragmentBinding>(), ScreenAutoTracker {

    // 记录是否还需要继续滚动到目标位置
    var pendingScroll = false
    /**
     * pendingPosition only has meaning while pendingScroll is true; scrollTo sets both when the
     * target lies below the visible rows.
     */
    var pendingPosition = 0

    /**
     * Created on first use through a ViewModelProvider on this fragment with GenreViewModel's
     * Factory, so it is scoped to the fragment.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, GenreViewModel.Factory()).get(GenreViewModel::class.java)
    }

    internal val controller by lazy {
        GenreController().apply {
            setOnGenreItemClickedListener {
                val context = requireContext()
                // Both extras are strings: group_name is passed as title, and group_id is
                // converted with toString.
                val intent = Intent(context, GenreMoreActivity::class.java)
                intent.putExtra("title", it.group_name)
                intent.putExtra("group_id", it.group_id.toString())
                context.startActivity(intent)

                AnalyticsRegistry.mFbLogger.logEvent("genres_click")
                AnalyticsRegistry.mAnalytics.genresClick()

                val properties = JSONObject()
                properties.put("genres_id", it.group_id.toString())
                SensorsAnalytics.sensorsDataApi?.track("view_genres", properties)
            }
        }
    }

    // 滚动监听是否生效
    var scrollListenerEnabled = true

    internal val topController by lazy {
        GenreTopController().apply {
            setOnGenreItemClickedListener {
                // 立即更新 selected 状态
                setSelect(it)

                // Turned off before the tab-driven scroll starts. A tab index that is missing from
                // topMap scrolls to position 0.
                scrollListenerEnabled = false
                scrollTo(
                    mBinding.genreList,
                    controller.topMap[it] ?: INITIAL_POSITION
                )
            }
        }
    }

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Screen tracking reports this screen as genres, both in the title property and as the screen
     * URL.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "genres")

    override fun getScreenUrl(): String = "genres"

    // 将目标位置滚动到列表顶部
    internal fun scrollTo(view: RecyclerView, position: Int) {
        // The visible range comes from the first and last attached children, as layout positions.
        // Example: children at 3..8 with a target of 5 give an offset of 2, so the list scrolls by
        // child 2's top and position 5 ends at the top edge.
        val firstVisiblePosition = view.getChildLayoutPosition(view.getChildAt(0))
        val lastVisiblePosition = view.getChildLayoutPosition(view.getChildAt(view.childCount - 1))

        // When the target is at or above the first visible row, scrolling upward with
        // smoothScrollToPosition brings it in at the top edge.
        if (position <= firstVisiblePosition) {
            // 目标在可见区域上方
            view.smoothScrollToPosition(position)
        } else if (position <= lastVisiblePosition) {
            // 目标在可见区域内，按其顶部偏移滚动
            val offsetInVisibleRect = position - firstVisiblePosition
            if (offsetInVisibleRect >= 0 && offsetInVisibleRect < view.childCount) {
                view.smoothScrollBy(0, view.getChildAt(offsetInVisibleRect).top)
            }
        } else {
            // 目标在可见区域下方
            view.smoothScrollToPosition(position)
            // 记录需要滚动的位置
            pendingPosition = position
            // A downward smoothScrollToPosition stops once the row becomes visible at the bottom
            // edge, not the top, so the target is kept and pendingScroll is set.
            pendingScroll = true
        }
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): GenreFragmentBinding {
        return GenreFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.topGenreList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mBinding.topGenreList.adapter = topController.adapter
        mBinding.genreList.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                2
            ).apply {
                // The grid has two columns and uses Epoxy's span lookup, which applies each
                // model's span override, so titles fill a row and entries sit in pairs.
                controller.spanSizeLookup.also { spanSizeLookup = it }
            }
        )
        mBinding.genreList.adapter = controller.adapter
        mBinding.genreList.addItemDecoration(
            GenreItemDecoration()
        )
        // The listener receives the fragment itself, so it can reach pendingScroll,
        // pendingPosition, scrollListenerEnabled and both controllers.
        mBinding.genreList.addOnScrollListener(
            GenreScrollListener(
                this@GenreFragment
            )
        )
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            // Retrying from the error view requests the list again, the same as pull-to-refresh.
            setErrorContent(
                getString(R.string.something_went_wrong)
            ) { mViewModel.requestGenreList() }
        }
        SwipeRefreshObservable(mBinding.refreshLayout)
            .doOnNext {
                mViewModel.requestGenreList()
            }
            .subscribe()

        disposables.add(
            mBinding.searchIcon.clicks()
                .subscribe {
                    SearchActivity.start(requireContext())
                }
        )

        val genreSubject = mViewModel.genreSubject
        disposables.add(
            genreSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    mBinding.refreshLayout.isRefreshing = false
                    // Idle with data rebuilds the tab strip from data.list and the grid from the
                    // whole NewGenreList. Any state not matched here leaves the views unchanged.
                    when (resource.state) {
                        ResourceState.Loading -> mStateHelper.showLoading()
                        ResourceState.Idle -> {
                            val data = resource.data
                            if (data == null) {
                                mStateHelper.showEmpty()
                            } else {
                                topController.setData(data.list)
                                controller.setData(data)

                                mStateHelper.showContent()
                            }
                        }
                        is ResourceState.Error -> {
                            val context = requireContext()
                            // The cast matches the is-check above. ErrorMessages turns the code
                            // and message into display text.
                            val server = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(context, server.code, server.message)
                            mStateHelper.setErrorDesc(message)
                            mStateHelper.showError()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
