/*
 * Shows one channel's home feed in a RecyclerView built by a HomeController, with pull-to-refresh,
 * paged "load more" recommendations and analytics impression timers. Home and load-more results
 * arrive as resources with a state from ExclusiveViewModel subjects. They are observed on the main
 * thread and routed to the controller, the state helper or the refresh spinner. Load more is
 * started by loadMoreRecommends. It sets the listener's loading flag, which every emission from
 * moreRecommendsSubject clears again. The visibility tracker is attached only between onResume and
 * onPause, and all subscriptions go into the inherited disposables.
 */
package app.framework.common.ui.exclusive

import android.widget.Toast
import app.util.ErrorMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.HomePageBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import java.util.concurrent.TimeUnit

class ExclusiveFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {

    /**
     * Falls back to an empty string when the argument is missing; the value is only passed to the
     * view model factory.
     */
    private val channelId by lazy {
        arguments?.getString(KEY_CHANNEL_ID)
            ?: ""
    }

    /**
     * Prefixes the raw name, e.g. "Fantasy" becomes "channel_Fantasy" and a missing name gives
     * "channel_"; this one string is the controller tag, the screen URL and the tracked title.
     */
    internal val channelName by lazy {
        val name = arguments?.getString(KEY_CHANNEL_NAME)
            ?: ""
        "channel_$name"
    }

    /**
     * Scoped to this fragment, so each channel fragment instance gets its own view model created
     * with its channel id.
     */
    val mViewModel: ExclusiveViewModel by lazy {
        ViewModelProvider(
            this,
            ExclusiveViewModel.Factory(channelId)
        ).get(ExclusiveViewModel::class.java)
    }

    /**
     * Scoped to the activity, so it is shared with the activity and any other fragment that asks
     * for it.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.ViewModelFactory()
        ).get(MainViewModel::class.java)
    }

    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    internal val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * When run, it resets and re-checks item visibility only while the fragment is attached and
     * visible. It then unregisters modelBuildListener, so a later model build does not fire this
     * again.
     */
    internal val runnable: Runnable by lazy {
        Runnable {
            if (!isDetached && isVisible) {
                epoxyVisibilityTracker.apply {
                    clearVisibilityStates()
                    requestVisibilityCheck()
                }
                exclusiveController.removeModelBuildListener(modelBuildListener)
            }
        }
    }

    /**
     * These are assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: DefaultStateHelper
    lateinit var exclusiveController: HomeController
    private lateinit var modelBuildListener: ExclusiveVisibilityListener
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        val view = inflater.inflate(R.layout.home_frag, container, false)
        return HomePageBinding.bind(view)
    }

    /**
     * Marks the scroll listener as loading and shows the footer before requesting. The request
     * passes the number of extra books already in the controller. The loading flag is cleared on
     * every moreRecommendsSubject emission.
     */
    fun loadMoreRecommends() {
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        mViewModel.requestMoreRecommends(exclusiveController.getMoreBooksSize())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rewardsView.visibility = View.GONE
        // Error retry calls the same forced home request as pull-to-refresh.
        mStateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
            bindLifecycle(this@ExclusiveFragment.viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorContent(getString(R.string.something_went_wrong)) {
                mViewModel.requestHomeData(true)
            }
        }
        mBinding.refreshLayout.scrollUpChild = mBinding.homeList
        // An item counts as partially seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        /**
         * 配置 EpoxyController 点击、埋点
         */
        exclusiveController = HomeController(channelName)
        exclusiveController.setOnEpoxyItemClickedListener(ExclusiveItemClickListener(this))
        exclusiveController.setOnBookItemVisibleChangeListener { visible, sensorData ->
            saViewModel.startOrCancelBookShowTimer(visible, channelName, sensorData)
        }
        exclusiveController.setOnBookItemFullVisibleChangeListener { recommendId, visible, chapterCount ->
            saViewModel.startOrCancelRecommendShowTimer(
                visible,
                recommendId,
                channelName,
                chapterCount
            )
        }
        exclusiveController.setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
            saViewModel.startOrCancelBannerShowTimer(
                bannerType,
                bannerId,
                bannerPosition,
                visible,
                eventId,
                groupId
            )
        }
        exclusiveController.apply {
            // Created only after the controller exists, since the listener is registered on it
            // right away.
            modelBuildListener = ExclusiveVisibilityListener(this@ExclusiveFragment)

            addModelBuildListener(modelBuildListener)
        }

        /**
         * 配置 RecyclerView
         */
        mBinding.homeList.apply {
            // Null disables change animations when the controller rebuilds models.
            itemAnimator = null
            // A 12-column grid whose per-item width comes from the controller, e.g. a span of 4
            // fills a third of a row and 6 fills half.
            layoutManager = GridLayoutManager(requireContext(), 12)
                .apply {
                    spanSizeLookup = exclusiveController.spanSizeLookup
                }
            adapter = exclusiveController.adapter
            addItemDecoration(ExclusiveItemDecoration())
        }
        loadMoreListener = ExclusiveScrollListener(
            this,
            mBinding.homeList.layoutManager ?: GridLayoutManager(requireContext(), 6)
        )
        mBinding.homeList.addOnScrollListener(loadMoreListener)

        /**
         * 配置下拉刷新
         */
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.requestHomeData(true)
        }

        // data
        val homePage = mViewModel.homeDataSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Idle -> {
                        mBinding.refreshLayout.isRefreshing = false
                        // Empty home data triggers a load-more request instead of setHomePage. The
                        // content view is shown in both cases. Null data leaves the state view
                        // unchanged.
                        it.data?.let { data ->
                            if (data.isEmpty()) {
                                // 当首页数据为空时，请求更多
                                loadMoreRecommends()
                            } else {
                                exclusiveController.setHomePage(data)
                            }
                            mStateHelper.showContent()
                        }
                    }
                    ResourceState.Loading -> {
                        mStateHelper.showLoading()
                    }
                    is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false
                        val error = it.state as ResourceState.Error
                        val message = ErrorMessages.of(requireContext(), error.code, error.message)
                        // A full-screen error is used only when nothing is shown yet; otherwise a
                        // toast keeps the existing list visible.
                        if (exclusiveController.adapter.itemCount == 0) {
                            mStateHelper.setErrorDesc(message)
                            mStateHelper.showError()
                        } else {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Empty only stops the refresh spinner and does not switch the state view.
                    ResourceState.Empty -> {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {

                    }
                }
            }
            .subscribe()
        // event
        val clickNavigation = mainViewModel.observeBadgeCount()
            .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only a badge value of 1 scrolls the list to the top. throttleFirst keeps the
                // first value in each 1000 ms window, so repeated emissions within a second are
                // dropped.
                if (it == 1) {
                    mBinding.homeList.scrollToPosition(0)
                }
            }
            .subscribe()
        // load more
        val moreRecommends = mViewModel.moreRecommendsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Cleared before the state check, so success, empty and error all end the loading
                // phase.
                loadMoreListener.setIsLoadMore(false)
                when (it.state) {
                    ResourceState.Idle -> {
                        it.data?.let { data ->
                            exclusiveController.addMoreBooks(data.list, data.title)
                        }
                    }
                    // Empty means paging is over: the listener stops asking for more and the
                    // footer shows the end state.
                    ResourceState.Empty -> {
                        loadMoreListener.setHasMoreData(false)
                        exclusiveController.showLoadMoreEnded()
                    }
                    is ResourceState.Error -> {
                        // Only the footer changes here; hasMoreData is left as it was.
                        exclusiveController.showLoadMoreFailed()
                    }
                    else -> {

                    }
                }
            }
            .subscribe()
        // Held by the base class's disposables so the three streams stop with it.
        disposables.addAll(homePage, clickNavigation, moreRecommends)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs only while resumed. doOnPreDraw clears old states before the next frame,
        // so items already on screen are counted again after each return.
        epoxyVisibilityTracker.attach(mBinding.homeList)
        mBinding.root.doOnPreDraw {
            epoxyVisibilityTracker.apply {
                clearVisibilityStates()
                requestVisibilityCheck()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(mBinding.homeList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the status layout and the listener lambdas, which capture the fragment and
        // saViewModel, once the view is gone.
        mStateHelper.statusLayout = null
        exclusiveController.setOnBannerVisibleChangeListener(null)
        exclusiveController.setOnBookItemFullVisibleChangeListener(null)
        exclusiveController.setOnBookItemVisibleChangeListener(null)
        exclusiveController.setOnEpoxyItemClickedListener(null)
    }

    override fun getScreenUrl() = channelName

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The escaped key is the literal "$title" property, set to the channel name.
            put("\$title", channelName)
        }
    }

    companion object {
        private const val KEY_CHANNEL_ID = "channel_id"
        private const val KEY_CHANNEL_NAME = "channel_name"
        /**
         * Window in milliseconds used by throttleFirst for badge events.
         */
        private const val THROTTLE_TIME = 1000L
    }
}
