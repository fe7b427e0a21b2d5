/*
 * Drives the search panel that shows recent searches, hot keywords and a recommended book grid.
 * The view model comes from the activity scope, so its three subjects are shared across that
 * activity. ensureSubscribe listens to each subject on the main thread and rebuilds the matching
 * views on every emission. onViewCreated must set up mAdapter before the first ensureSubscribe,
 * and onResume asks the view model to refresh and then subscribes again. Recommended books also
 * start show timers in the analytics view model, which is scoped to this fragment.
 */
package app.framework.common.ui.search.hint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ForwardingCallbacks
import app.framework.common.ViewEventHandler
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.reader.FragmentTouchListener
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.HistoryItemBinding
import app.ui.binding.HotItemBinding
import app.ui.binding.SearchPanelBinding
import app.book.model.SearchHotBook
import org.json.JSONObject

/**
 * 搜索面板
 * 显示历史搜索和热门搜索
 * 精彩书籍推荐
 */
class SearchHintFragment : BaseFragment<SearchPanelBinding>(), ScreenAutoTracker {

    /**
     * Built lazily, so requireActivity is only called on first use, which must come after the
     * fragment is attached. The activity-scoped instance outlives this fragment's view.
     */
    val mViewModel by lazy {
        ViewModelProvider(requireActivity(), SearchHintViewModel.SearchHintViewModelFactory())
            .get(SearchHintViewModel::class.java)
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(SensorsAnalyticsViewModel::class.java)
    }

    lateinit var mAdapter: SearchRecommendAdapter

    /**
     * Holds only the current three subscriptions, so a later ensureSubscribe can dispose them
     * before subscribing again.
     */
    private val activeSubscriptions = ArrayList<Disposable>()

    @JvmField
    val hotKeywords = ArrayList<String>()
    val historyKeywords = ArrayList<String>()

    /**
     * Stays empty until the first recommendation emission, which sets it from that
     * recommendation's id.
     */
    @JvmField
    var searchId = ""



    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchPanelBinding {
        return SearchPanelBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
    }

    companion object {}

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped, so the key is the literal text $title rather than a Kotlin
        // string template.
        return JSONObject().put("\$title", "search_explore")
    }

    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
        ensureSubscribe()
    }

    /**
     * Subscriptions are not disposed on pause. They remain until the next ensureSubscribe replaces
     * them.
     */
    override fun onPause() {
        super.onPause()
    }

    fun ensureSubscribe() {
        // ensureSubscribe is called from both onViewCreated and onResume. Without this step, each
        // call would stack another set of subscribers, and every emission would be handled once
        // per subscriber, starting duplicate show timers.
        activeSubscriptions.forEach { it.dispose() }
        activeSubscriptions.clear()
        val history = mViewModel.historySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: List<String> ->
                historyKeywords.clear()
                historyKeywords.addAll(list)
                // The container is cleared first because each emission carries the full list, not
                // a change.
                mBinding.historyContainer.removeAllViews()
                if (list.isEmpty()) {
                    mBinding.historyContainer.visibility = View.GONE
                    mBinding.historyTitle.visibility = View.GONE
                    mBinding.historyClearAll.visibility = View.GONE
                } else {
                    mBinding.historyTitle.visibility = View.VISIBLE
                    mBinding.historyContainer.visibility = View.VISIBLE
                    mBinding.historyClearAll.visibility = View.VISIBLE
                    list.map { keyword ->
                        val itemBinding = HistoryItemBinding.bind(
                            layoutInflater.inflate(R.layout.item_history_search, null, false)
                        )
                        // long keywords are cut to 20 characters
                        val text = if (keyword.length > 20) {
                            // Example: a 25-character keyword keeps its first 20 characters and
                            // gains "...", so 23 characters are shown.
                            keyword.replaceRange(20, keyword.length, "...")
                        } else {
                            keyword
                        }
                        itemBinding.word.text = text
                        // The clear listener gets the full keyword, not the shortened display
                        // text.
                        itemBinding.clear.setOnClickListener(
                            SearchHintClickListener(this@SearchHintFragment, keyword, 0)
                        )
                        mBinding.historyContainer.addView(itemBinding.root)
                    }
                }
            }

        val hot = mViewModel.hotSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { strings: List<String> ->
                hotKeywords.clear()
                hotKeywords.addAll(strings)
                // Rebuilt from scratch on each emission, like the history list.
                mBinding.hotContainer.removeAllViews()
                if (strings.isEmpty()) {
                    mBinding.hotContainer.visibility = View.GONE
                    mBinding.hotTitle.visibility = View.GONE
                } else {
                    mBinding.hotTitle.visibility = View.VISIBLE
                    mBinding.hotContainer.visibility = View.VISIBLE
                    strings.mapIndexed { index, keyword ->
                        val itemBinding = HotItemBinding.bind(
                            layoutInflater.inflate(R.layout.item_hot_search, null, false)
                        )
                        // only the first two hot keywords get the hot mark
                        itemBinding.itemImage.visibility = if (index < 2) View.VISIBLE else View.GONE
                        itemBinding.itemWord.text = keyword
                        mBinding.hotContainer.addView(itemBinding.root)
                    }
                }
            }

        val recommend = mViewModel.recommendSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data: SearchHotBook ->
                mBinding.recommendTitle.visibility =
                    if (data.books.isNotEmpty()) View.VISIBLE else View.GONE
                // The title text is set even when the book list is empty and the title is hidden.
                mBinding.recommendTitle.text = data.title
                // searchId is updated before the timers start, so every ItemSensorData below
                // carries this recommendation's id.
                searchId = data.id.toString()
                // An empty book list is still passed on, which clears the grid.
                mAdapter.setNewData(data.books)
                data.books.forEachIndexed { index, book ->
                    saViewModel.startOrCancelBookShowTimer(
                        true,
                        "search_explore",
                        ItemSensorData(book.id.toString(), index, index, recommendId = searchId)
                    )
                    saViewModel.startOrCancelRecommendShowTimer(true, searchId, "search_explore", 0)
                }
            }

        activeSubscriptions.addAll(listOf(history, hot, recommend))
        // The same disposables are also handed to the base class through addDisposables.
        addDisposables(history, hot, recommend)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a horizontal GridLayoutManager, the span count 4 means four rows that scroll
        // sideways.
        mBinding.recommendList.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.HORIZONTAL, false)

        mAdapter = SearchRecommendAdapter()
        mAdapter.onItemClickListener = ViewEventHandler(this, 8)
        mBinding.recommendList.adapter = mAdapter
        mBinding.recommendList.addItemDecoration(SearchItemDecoration())

        mBinding.rootScroll.setOnTouchListener(FragmentTouchListener(this, 1))

        // set the keyword click listener
        mBinding.hotContainer.setItemClickListener(ForwardingCallbacks(this))

        mBinding.historyContainer.setItemClickListener(ListenerAdapter(this, 5))
        // clear search History
        mBinding.historyClearAll.setOnClickListener(DispatchingClickListener(this, 15))

        // mAdapter is assigned above, before this first subscription. The recommend subscriber
        // calls mAdapter.setNewData, which would fail on an uninitialized lateinit otherwise.
        ensureSubscribe()
    }

}
