/*
 * Displays one recommendation page as a grid of Epoxy models, with pull to refresh, a back button
 * and loading and error states. SubRecommendViewModel, built for the id from the fragment
 * arguments, publishes resource states on resultSubject. The fragment observes them on the main
 * thread, feeds loaded recommends into HomeController and sets the toolbar title. Item clicks from
 * the controller are routed by an integer type to links, book detail, tag lists or banners, and
 * visibility callbacks start or cancel analytics timers in SensorsAnalyticsViewModel.
 */
package app.framework.common.ui.home.recommend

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
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.ListPageBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import navigation.UrlRouter
import resource.ResourceState

class SubRecommendFragment : BaseFragment<ListPageBinding>() {

    companion object {
    }

    /**
     * Read on first access; the value is -1 only when there are no arguments, since Bundle.getInt
     * gives 0 for a missing key.
     */
    private val recommendId: Int by lazy {
        arguments?.getInt("recommend_id") ?: -1
    }

    /**
     * Scoped to this fragment and created once with the id, so the view model outlives
     * configuration changes and keeps its first id.
     */
    val viewModel: SubRecommendViewModel by lazy {
        ViewModelProvider(this, SubRecommendViewModel.SubRecommendViewModelFactory(recommendId))[SubRecommendViewModel::class.java]
    }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())[SensorsAnalyticsViewModel::class.java]
    }

    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * The click and visibility listeners are attached once, when the controller is first used in
     * onViewCreated.
     */
    private val channelController: HomeController by lazy {
        HomeController("SubRecommend").apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                // Types not listed below are ignored; each branch checks the runtime type of which
                // before using it.
                override fun onClick(type: Int, which: Any?, extra: String?, sensorData: ItemSensorData?) {
                    when (type) {
                        // Link; asks the user to log in when it cannot be opened
                        0 -> {
                            if (which is String && !UrlRouter().openUrl(requireContext(), which)) {
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }

                        // Book detail, with the books of the group for paging
                        1 -> {
                            // which holds a book id as first and, as second, either a position id
                            // string or a StoreRecommend whose books become the detail screen's
                            // paging list; anything else uses position id 0.
                            if (which is Pair<*, *>) {
                                val listName = which.first as String
                                var sensorPosId: String
                                val books = java.util.ArrayList<Book>()
                                if (which.second is String) {
                                    sensorPosId = which.second as String
                                } else if (which.second is StoreRecommend) {
                                    val recommend = which.second as StoreRecommend
                                    sensorPosId = recommend.posId.toString()
                                    books.addAll(recommend.books)
                                } else {
                                    sensorPosId = "0"
                                }
                                // The cache entry is keyed by the position id and written before
                                // the detail activity starts. For a StoreRecommend with posId 5
                                // and three books, entry 5 holds those three covers and ids, and
                                // the detail opens with recommendId 5.
                                BookCache.putBook(
                                    sensorPosId,
                                    BookDetailViewPagerInfo(
                                        listName,
                                        topBooks = books.map {
                                            // A book with no vertical cover gets an empty cover
                                            // string.
                                            BookDetailTopBook(it.cover?.vert ?: "", it.id)
                                        }
                                    )
                                )
                                BookDetailActivity.navigator.start(requireContext(), listName, recommendId = sensorPosId.toInt())
                                // Missing sensor data reports both indexes as 0.
                                SensorsAnalytics.trackItemClick(sensorData?.indexInPage ?: 0, sensorData?.indexInGroup ?: 0, sensorPosId,"channel", bookId = listName)
                            }
                        }

                        // Tag book list
                        8 -> {
                            if (which is Pair<*, *>) {
                                TagBookListActivity.navigate(requireContext(), which.first as String, which.second as String)
                            }
                        }

                        // Unlike types 0 and 7, a link that cannot be opened here leads nowhere
                        // else.
                        9 -> {
                            if (which is String) {
                                UrlRouter().openUrl(requireContext(), which, "channel")
                            }
                        }
                        // Banner
                        7 -> {
                            // Banner links go through the router with the channel source and fall
                            // back to the login screen when refused.
                            if (which is StoreRecommendBanner && !UrlRouter().openUrl(requireContext(), which.appLink, "channel")) {
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }
                    }
                }
            })
            // Visibility callbacks start a timer when an item becomes visible and cancel it when
            // it leaves; book and recommend timers are tagged with the channel source.
            this.setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "channel", sensorData)
            }
            this.setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
                saViewModel.startOrCancelRecommendShowTimer(visible, recommendId, "channel", position)
            }
            this.setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.startOrCancelBannerShowTimer(bannerType, bannerId, bannerPosition, visible, eventId, groupId)
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var stateHelper: DefaultStateHelper
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        return ListPageBinding.bind(inflater.inflate(R.layout.sub_recommend_fragment, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle; the error view's retry repeats the same request as pull to
        // refresh.
        stateHelper = DefaultStateHelper(mBinding.statusLayout).also {
            it.bindLifecycle(viewLifecycleOwner)
            it.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.setErrorContent(getString(R.string.something_went_wrong)) {
                viewModel.requestSubRecommend()
            }
        }

        // An item counts as partly visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.recyclerView)

        mBinding.recyclerView.apply {
            // Twelve columns, as HomeController's span sizes count; its span lookup decides how many
            // of the twelve each item takes.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = channelController.spanSizeLookup
            }
            this.adapter = channelController.adapter
            addItemDecoration(ItemSpaceDecoration())
        }
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.requestSubRecommend()
        }

        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // State updates are handled as side effects, and the subscription is held in the
        // fragment's disposables through addDisposables.
        val subRecommend = viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                when (state) {
                    ResourceState.Loading -> stateHelper.showLoading()
                    // Idle means loaded data: title and items are refreshed, a null recommends
                    // list leaves the grid as it was, and the refresh spinner stops.
                    ResourceState.Idle -> {
                        mBinding.toolbar.title = it.data?.title
                        it.data?.recommends?.let {  recommends ->
                            channelController.setHomePage(recommends)
                        }
                        stateHelper.showContent()
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false
                        stateHelper.setErrorDesc(ErrorMessages.of(requireContext(), state.code, state.message))
                        stateHelper.showError()
                    }
                    else -> {}
                }
            }
            .subscribe()
        addDisposables(subRecommend)
    }
}
