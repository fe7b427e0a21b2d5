/*
 * Shows one recommendation list as a refreshable Epoxy list of books, with analytics tracking.
 * onAttach reads the list id from the arguments, and the lazily built HomeMoreViewModel needs that
 * id, so the view model must not be touched before then. onViewCreated sets up the list, the state
 * views and the listeners, then subscribes to the view model's result stream. Each Loading, Idle
 * or Error result switches the state helper and, for data, rebuilds the rows. Pull-to-refresh and
 * the error retry both just call requestMoreList, and its result comes back through the same
 * stream.
 */
package app.framework.common.ui.home.more

import app.util.ErrorMessages
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomeMoreBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState

class HomeMoreFragment : BaseFragment<HomeMoreBinding>(), ScreenAutoTracker {

    /**
     * Set only in onAttach from the "tj_id" argument, defaulting to empty. It keys the view
     * model's request and goes into every row's sensor data as recommendId.
     */
    private lateinit var mID: String
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Built on first access with a factory carrying mID. Because it is scoped to this fragment,
     * the same instance, and its request, survives view recreation.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, HomeMoreViewModel.Factory(mID))
            .get(HomeMoreViewModel::class.java)
    }
    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(SensorsAnalyticsViewModel::class.java)
    }
    private lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeMoreBinding.bind(inflater.inflate(R.layout.home_more_list_frag, container, false))

    /**
     * The escaped dollar makes the key the literal string "$title".
     */
    override fun getTrackProperties(): JSONObject? = JSONObject().put(
        "\$title",
        "recommend_more"
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            mID = it.getString("tj_id", "")
        }
    }

    override fun onDestroyView() {
        // Detach before super so the tracker lets go of this view's RecyclerView; onViewCreated
        // attaches it to the next one.
        epoxyVisibilityTracker.detach(mBinding.list)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the visible share, 75 percent, at which the tracker treats a row as partially seen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.list)
        mBinding.list.apply {
            // Without an item animator, each withModels rebuild swaps rows without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(BookMoreSpacingDecoration())
        }

        // Bound to viewLifecycleOwner because it wraps mBinding.state, which belongs to this view
        // instance only.
        mStateHelper = DefaultStateHelper(mBinding.state).apply {
            bindLifecycle(this@HomeMoreFragment.viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry reruns the request, and its result reaches the UI through the subscription
            // below.
            setErrorContent(getString(R.string.something_went_wrong)) {
                mViewModel.requestMoreList()
            }
        }
        mBinding.refresh.setOnRefreshListener {
            mViewModel.requestMoreList()
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // hide() exposes the subject only as an Observable. Being a BehaviorSubject, it replays
        // the latest result on subscribe, so a recreated view shows the previous outcome at once.
        val disposable = mViewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                val state = result.state
                // Loading only swaps in the loading view and leaves the toolbar and refresh
                // spinner as they are.
                if (state == ResourceState.Loading) {
                    mStateHelper.showLoading()
                } else if (state == ResourceState.Idle) {
                    // Idle marks a finished load: the toolbar takes the list name, which may be
                    // null, and the spinner stops before the books are checked.
                    mBinding.toolbar.title = result.data?.name
                    mBinding.refresh.isRefreshing = false
                    // False for null data, null books or an empty list. For example, books = []
                    // gives false and the empty view.
                    val hasData =
                        result.data != null && result.data?.books != null && !result.data!!.books.isNullOrEmpty()
                    if (hasData) {
                        val data = result.data
                        if (data != null) {
                            // Each call rebuilds the whole model list in book order, followed by a
                            // single trailing end row.
                            mBinding.list.withModels {
                                data.books?.forEachIndexed { index, book ->
                                    val item = BookMoreListItemModel_().apply {
                                        // Keying the id on the book id lets Epoxy match the same
                                        // book's row across rebuilds.
                                        id("bookMoreListItem ${book.id}")
                                        book(book)
                                        // The list position fills both index fields, so the third
                                        // book carries 2 and 2, with this list's mID as
                                        // recommendId.
                                        sensorData(
                                            ItemSensorData(
                                                book.id.toString(),
                                                index,
                                                index,
                                                recommendId = mID
                                            )
                                        )
                                        // A row click opens the book detail screen and then
                                        // records the click, using index 0 when the row passes no
                                        // sensor data.
                                        listener { clickedBook, sensorData ->
                                            BookDetailActivity.navigator.start(
                                                this@HomeMoreFragment.requireContext(),
                                                clickedBook.id.toString()
                                            )
                                            SensorsAnalytics.trackItemClick(
                                                sensorData?.indexInGroup ?: 0,
                                                sensorData?.indexInPage ?: 0,
                                                sensorData?.recommendId,
                                                "recommend_more",
                                                bookId = clickedBook.id.toString()
                                            )
                                        }
                                        itemClickListener { tagName ->
                                            TagBookListActivity.navigate(
                                                this@HomeMoreFragment.requireContext(),
                                                tagName,
                                                null
                                            )
                                        }
                                        // Each visibility change starts or cancels the display
                                        // timer for this row's book, under the same
                                        // "recommend_more" source.
                                        visibleChangeListener { visible, _, sensorData ->
                                            saViewModel.startOrCancelBookShowTimer(
                                                visible,
                                                "recommend_more",
                                                sensorData
                                            )
                                        }
                                    }
                                    item.addTo(this)
                                }
                                // Appended after the last book, so every non-empty list ends with
                                // this row.
                                val endedItem = LoadMoreEndedItemModel_()
                                endedItem.setDefaultId()
                                endedItem.addTo(this)
                            }
                        }
                        mStateHelper.showContent()
                    } else {
                        // This path also shows the empty view when the name arrived but the book
                        // list did not.
                        mStateHelper.showEmpty()
                    }
                } else if (state is ResourceState.Error) {
                    mBinding.refresh.isRefreshing = false
                    // The message is built from the error state's code and message, then the error
                    // view shows with the retry action set above.
                    mStateHelper.setErrorDesc(ErrorMessages.of(requireContext(), state.code, state.message))
                    mStateHelper.showError()
                }
            }
            .subscribe()
        // Kept in the fragment's disposables so the subscription can be disposed along with them.
        disposables.add(disposable)
    }

    /**
     * Same screen name as the title property and as the source sent with click and show events.
     */
    override fun getScreenUrl(): String = "recommend_more"

    companion object
}
