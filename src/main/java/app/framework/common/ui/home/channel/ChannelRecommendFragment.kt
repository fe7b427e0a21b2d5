/*
 * Shows a channel's recommendation feed in a 12-span Epoxy grid and routes taps on its items to
 * other screens. onViewCreated sets up the state helper, pull-to-refresh, visibility tracking and
 * the recycler, then subscribes to two view-model streams: stateSubject for the first page and
 * moreRecommendsSubject for extra books loaded page by page. Scrolling near the end triggers
 * loadMoreRecommends, and its results come back through handleMoreRecommends. Refresh and retry
 * reset the paging flags before asking for the first page again. The controller's visibility
 * callbacks feed the analytics view model, and its click callbacks are dispatched by an integer
 * type.
 */
package app.framework.common.ui.home.channel

import androidx.core.os.bundleOf
import app.util.ErrorMessages
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookCache
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.bumptech.glide.e_2
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.Resource
import resource.ResourceState
import app.ui.binding.ListPageBinding
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.SubRecommend
import navigation.UrlRouter

class ChannelRecommendFragment : BaseFragment<ListPageBinding>() {

    /**
     * Read once from the fragment arguments; a missing "channel_id" yields an empty string, which
     * is still passed to the view-model factory.
     */
    private val mChannelId: String by lazy {
        arguments?.getString("channel_id").orEmpty()
    }

    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so the factory and its channel
     * id are used only when no instance exists yet in this fragment's store.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            ChannelRecommendViewModel.Factory(mChannelId)
        ).get(ChannelRecommendViewModel::class.java)
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(
            SensorsAnalyticsViewModel::class.java
        )
    }
    /**
     * Reports visibility for the Epoxy models in the recycler once it is attached in
     * onViewCreated.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Built lazily on first access, so the click and visibility listeners are registered before
     * the adapter is handed to the recycler.
     */
    val channelController by lazy {
        HomeController("ChannelRecommend").apply {
            setOnEpoxyItemClickedListener(
                object : EpoxyOnItemClickListener {
                    override fun onClick(
                        type: Int,
                        data: Any?,
                        trackId: String?,
                        sensorData: ItemSensorData?
                    ) {
                        // The types handled are 0 for a URL string, 1 for a book id paired with
                        // its source, 7 for a banner, 8 for a tag pair and 9 for a tag URL; any
                        // other type is ignored.
                        if (type == 0) {
                            if (data is String) {
                                val openSuccess = UrlRouter().openUrl(requireContext(), data, "channel")
                                e_2.A(data, "channel")
                                // When the router reports that it could not open the link, the
                                // login screen is started instead.
                                if (!openSuccess) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }
                        } else if (type == 1) {
                            if (data is Pair<*, *>) {
                                // book id
                                val bid = data.first as String
                                val topBooks = mutableListOf<Book>()
                                // The pair's second value sets the position id and the top-book
                                // list: a StoreRecommend with posId 12 gives "12" and all its
                                // books, a plain String is used as is, and anything else gives "0"
                                // with an empty list.
                                val posId = when(val second = data.second) {
                                    is StoreRecommend -> {
                                        topBooks.addAll(second.books)
                                        second.posId.toString()
                                    }
                                    is String -> second
                                    else -> "0"
                                }
                                val topBooksInfo = topBooks.map { book ->
                                    BookDetailTopBook(
                                        book.cover?.vert.orEmpty(),
                                        book.id
                                    )
                                }
                                // The detail info is cached under posId before navigation, and the
                                // same id goes to the activity converted to Int; for example, it
                                // is cached under "12" and 12 is passed.
                                BookCache.putBook(
                                    posId,
                                    BookDetailViewPagerInfo(bid, topBooks = topBooksInfo)
                                )
                                BookDetailActivity.navigator.start(
                                    requireContext(),
                                    bid,
                                    "channel",
                                    posId.toInt()
                                )
                                // When sensor data is missing, index 0 is reported for both the
                                // group and the page position.
                                SensorsAnalytics.trackItemClick(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    posId,
                                    "channel",
                                    bookId = bid
                                )
                            }

                            // This runs even when data was not a Pair, as long as a track id came
                            // with the click.
                            if (trackId != null) {
                                e_2.z(trackId, "channel")
                            }
                        } else if (type == 7) {
                            // A banner tap logs the click to three analytics sinks and falls back
                            // to the login screen when the app link cannot be opened.
                            if (data != null && data is StoreRecommendBanner) {
                                val openSuccess = UrlRouter().openUrl(requireContext(), data.appLink, "channel")
                                AnalyticsRegistry.mFbLogger.logEvent("banner_click", bundleOf("position" to "channel"))
                                AnalyticsRegistry.mAnalytics.bannerClick(
                                    "channel"
                                )
                                SensorsAnalytics.trackBannerClick(data.id, data.popPosition, data.eventId, data.groupId)
                                if (!openSuccess) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            }
                        } else if (type == 8) {
                            // The tag events are logged for any non-null data, but navigation
                            // happens only when data is a Pair, whose two values are cast to
                            // String.
                            if (data != null) {
                                if (data is Pair<*, *>) {
                                    TagBookListActivity.navigator.navigate(requireContext(), data.first as String, data.second as String)
                                }

                                AnalyticsRegistry.mFbLogger.logEvent("channel_list_tag_click")
                                AnalyticsRegistry.mAnalytics.channelListTagClick()
                            }
                        } else if (type == 9) {
                            if (data != null && data is String) {
                                UrlRouter().openUrl(requireContext(), data, "channel")
                            }

                            // Unlike the other types, these events are logged even when data is
                            // null or not a String.
                            AnalyticsRegistry.mFbLogger.logEvent("tags_click", bundleOf("position" to "channel"))
                            AnalyticsRegistry.mAnalytics.tagsClick(
                                "channel"
                            )
                        }
                    }
                }
            )

            // The three listeners pass each visibility flag, with the item's identifying data and
            // the "channel" source, to the analytics view model's show timers.
            setOnBookItemVisibleChangeListener { visible, data ->
                saViewModel.startOrCancelBookShowTimer(visible, "channel", data)
            }

            setOnBookItemFullVisibleChangeListener { recId, isVisible, itemIndex ->
                saViewModel.startOrCancelRecommendShowTimer(isVisible, recId, "channel", itemIndex)
            }

            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
                saViewModel.startOrCancelBannerShowTimer(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
            }
        }
    }

    /**
     * It is first touched when onViewCreated adds it as a scroll listener, after the 12-span
     * GridLayoutManager is set, so the 6-span fallback applies only if it is accessed before a
     * layout manager exists.
     */
    val loadmoreListener: LoadMoreRecyclerViewScrollListener by lazy {
        val layoutManager =
            mBinding.recyclerView.layoutManager ?: GridLayoutManager(requireContext(), 6)
        object :
            LoadMoreRecyclerViewScrollListener(layoutManager) {
            // Invoked by the scroll listener when more items are wanted; loadMoreRecommends then
            // marks the load as in progress with setIsLoadMore.
            override fun fetchMoreData() {
                loadMoreRecommends()
            }

        }
    }

    /**
     * Inflates the layout with no parent and attachToRoot false, then binds the result to
     * ListPageBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        return ListPageBinding.bind(
            inflater.inflate(
                R.layout.sub_recommend_fragment,
                null,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the empty and error views; the error view's button runs requestClickListener to
        // retry.
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorContent(
                getString(R.string.something_went_wrong),
                requestClickListener()
            )
        }

        // Pull-to-refresh clears the paging state before reloading, so a list that had reached its
        // end can page again after the first page returns.
        mBinding.refreshLayout.setOnRefreshListener {
            channelController.resetLoadMoreState()
            loadmoreListener.setHasMoreData(true)
            mViewModel.requestChannelRecommend()
        }

        mBinding.toolbar.setNavigationOnClickListener(SwitchClickListener(this, 9))
        // An item counts as partially visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.recyclerView)
        mBinding.recyclerView.run {
            itemAnimator = null
            // Twelve spans with the controller's span lookup let each model set its width in
            // twelfths of a row; a span size of 4, for example, fills a third.
            val gridLayoutManager = GridLayoutManager(requireContext(), 12)
            gridLayoutManager.spanSizeLookup = channelController.spanSizeLookup
            layoutManager = gridLayoutManager
            adapter = channelController.adapter
            addItemDecoration(ChannelSpacingDecoration())
            // Adding the scroll listener is the first access of loadmoreListener, so this must
            // come after layoutManager is assigned above.
            addOnScrollListener(loadmoreListener)
        }

        // Both streams are observed on the main thread because the handlers update views, and each
        // subscription is handed to addDisposables.
        addDisposables(
            mViewModel.stateSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { handleSubRecommend(it) }
                .subscribe()
        )

        addDisposables(
            mViewModel.moreRecommendsSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { handleMoreRecommends(it) }
                .subscribe()
        )
    }

    /**
     * Marks a load as in progress, shows the loading footer and asks the view model for more
     * books, passing the controller's getMoreBooksSize() count; the result arrives in
     * handleMoreRecommends.
     */
    fun loadMoreRecommends() {
        loadmoreListener.setIsLoadMore(true)
        channelController.showLoadMore()
        mViewModel.requestMoreRecommends(channelController.getMoreBooksSize())
    }

    /**
     * Retry from the error view shows the loading state, then resets paging in the same way as
     * pull-to-refresh before requesting the first page.
     */
    private fun requestClickListener() = View.OnClickListener {
        mStateHelper.showLoading()
        channelController.resetLoadMoreState()
        loadmoreListener.setHasMoreData(true)
        mViewModel.requestChannelRecommend()
    }

    /**
     * Loading shows the loading state, Idle sets the toolbar title and fills the controller, and
     * Error shows a message built from the error code and text. Both Idle and Error stop the
     * refresh indicator.
     */
    private fun handleSubRecommend(response: Resource<SubRecommend>) {
        if (response.state == ResourceState.Loading) {
            mStateHelper.showLoading()
        } else if (response.state == ResourceState.Idle) {
            mBinding.toolbar.title = response.data?.title
            // Content is shown only when recommends is non-null; with null data the status layout
            // keeps its previous state.
            response.data?.recommends?.let {
                channelController.setHomePage(it)
                mStateHelper.showContent()
            }

            mBinding.refreshLayout.isRefreshing = false
        } else if (response.state is ResourceState.Error) {
            mBinding.refreshLayout.isRefreshing = false
            val error = response.state as ResourceState.Error
            mStateHelper.setErrorDesc(ErrorMessages.of(requireContext(), error.code, error.message))
            mStateHelper.showError()
        }
    }

    private fun handleMoreRecommends(response: Resource<List<Book>>) {
        // The in-progress flag is cleared first, for every state, so the scroll listener can
        // request again.
        loadmoreListener.setIsLoadMore(false)
        when (response.state) {
            ResourceState.Idle -> {
                response.data?.let {
                    if (channelController.hasMoreBooks()) {
                        channelController.addMoreBooks(it, "")
                    } else {
                        channelController.addMoreBooks(it, "")
                    }
                }
            }
            ResourceState.Loading -> {

            }
            // Empty ends paging: setHasMoreData(false) stays in force until refresh or retry sets
            // it back to true, and the footer shows the end marker.
            ResourceState.Empty -> {
                loadmoreListener.setHasMoreData(false)
                channelController.showLoadMoreEnded()
            }
            is ResourceState.Error -> {
                // A failed page shows the failure footer and leaves the has-more flag unchanged.
                channelController.showLoadMoreFailed()
            }
            else -> {}
        }
    }

    companion object
}
