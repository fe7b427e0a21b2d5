/*
 * Runs a book search screen: the text field drives live name suggestions through SearchViewModel,
 * and submitting a query swaps the hint fragment for a result fragment. Each text change is
 * trimmed and compared with lastQuery, so only a new query fetches suggestions; searchMode lets
 * programmatic text updates skip that fetch. Suggestions come back on viewModel.searchHistory and
 * are drawn by BooksByNameController in rvSearchBooks. Bus events are received only between
 * onResume and onPause. All Rx subscriptions live in one CompositeDisposable that is disposed in
 * onDestroy.
 */
package app.framework.common.ui.search

import io.reactivex.android.schedulers.AndroidSchedulers

import util.DensityUtils
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseActivity
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.search.result.SearchViewModel
import bus.BusProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.SearchBooksBinding
import eventbus.Subscribe
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * Receives item clicks from the suggestion controller and bus HistoryEvents, and routes both into
 * showSearchResults.
 */
class SearchActivity : BaseActivity(), EpoxyOnItemClickListener {

    lateinit var binding: SearchBooksBinding
    private lateinit var controller: BooksByNameController
    private val disposables = CompositeDisposable()
    lateinit var viewModel: SearchViewModel
    /**
     * Trimmed query last handled by the text watcher, so retyping identical text or adding
     * trailing spaces does not fetch again.
     */
    private var lastQuery = ""
    /**
     * 2 lets a text change fetch suggestions; onHistoryEvent sets 1 around its own setText so that
     * update skips search().
     */
    private var searchMode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBooksBinding.bind(layoutInflater.inflate(R.layout.activity_search, null, false))
        setContentView(binding.root)
        controller = BooksByNameController().apply { setOnEpoxyItemClickedListener(this@SearchActivity) }
        viewModel = SearchViewModel(
            RepositoryProvider.createSearchRepository(),
            RepositoryProvider.createRecommendRepository()
        )

        binding.searchViewCancel.setOnClickListener {
            binding.searchView.setText("")
            refreshSearchState()
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // textChanges emits the current text on subscribe, so the empty-text branch runs once at
        // startup.
        disposables.add(
            binding.searchView.textChanges().doOnNext {
                if (it.trim().isNotEmpty()) {
                    val query = it.trim().toString()
                    if (lastQuery != query) {
                        binding.searchViewCancel.visibility = View.VISIBLE
                        // The flag is read before being reset to 2, so only the first new query
                        // after it is set to 1 skips the fetch.
                        if (searchMode == 2) {
                            search(query)
                        }
                        searchMode = 2
                        lastQuery = query
                    }

                } else {
                    lastQuery = ""
                    binding.searchViewCancel.visibility = View.GONE
                    clearResults()
                    // Emptying the field drops the result fragment, returning to the hint fragment
                    // below it.
                    supportFragmentManager.popBackStack()
                }
            }.subscribe()
        )

        disposables.add(binding.searchView.editorActions { it == EditorInfo.IME_ACTION_SEARCH }.doOnNext {
            showSearchResults(binding.searchView.text ?: "")
            binding.searchView.clearFocus()
        }.subscribe())

        binding.searchView.setOnFocusChangeListener(SearchFocusListener(this))

        val fm = supportFragmentManager
        // After recreation the hint fragment already exists under its tag, so it is reattached
        // instead of replaced.
        val vh = fm.findFragmentByTag("SearchHintFragment")
        fm.commit {
            if (vh != null) {
                attach(vh)
            } else {
                replace(R.id.container, SearchHintFragment(), "SearchHintFragment")
            }
        }

        binding.rvSearchBooks.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = controller.adapter
            addItemDecoration(SearchItemDecoration())
        }

        disposables.add(
            viewModel.searchHistory.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val text = binding.searchView.text?.toString()
                    // Results that arrive after the field was emptied or lost focus are dropped,
                    // so a submitted search does not reopen the list.
                    if (!text.isNullOrEmpty() && binding.searchView.hasFocus()) {
                        controller.setCurData(it.first, it.second)
                        binding.rvContainer.visibility = View.VISIBLE
                    }
                }
                .doOnError {
                    // A failed stream shows an empty list; the empty error handler in subscribe
                    // keeps the error from reaching RxJava's global handler.
                    controller.setData(emptyList())
                    binding.rvContainer.visibility = View.VISIBLE
                }
                .subscribe({}, {})
        )

        // intent.data intent頁直接跳搜尋
        intent.data?.let { uri ->
            val keyword = uri.getQueryParameter("keyword")
            uri.getQueryParameter("section")
            if (keyword != null) {
                // setText also passes through the text watcher, which fetches suggestions for the
                // keyword before the results open.
                binding.searchView.setText(keyword)
                binding.searchView.apply { setSelection(keyword.length) }
                showSearchResults(keyword)
                binding.searchView.clearFocus()
            }
        }

        binding.rvContainer.setOnClickListener {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the text runs the watcher's empty branch, hiding the cancel button and clearing
        // suggestions.
        binding.searchView.setText("")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    @Subscribe
    fun onHistoryEvent(event: SearchActivity.HistoryEvent) {
        // Both events share the singleton keyword holder; lowering searchMode makes the setText
        // below skip search().
        searchMode = 1
        showSearchResults(event.keyword)
        binding.searchView.clearFocus()
        InstallUtil.hideKeyboard(binding.searchView, false)
        binding.searchView.setText(event.keyword)
        // Restores live search even when the watcher returned early because the text matched
        // lastQuery.
        searchMode = 2
        binding.searchView.setSelection(event.keyword.length)
    }

    /**
     * A single shared instance: setKeyword overwrites the keyword and returns the instance, so it
     * can be posted in one call.
     */
    enum class HistoryEvent {
        EVENT;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    enum class SearchEvent {
        KEYWORD;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): SearchEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    /**
     * An open result fragment gets the new keyword over the bus; otherwise one is created and
     * pushed onto the back stack.
     */
    private fun showSearchResults(query: CharSequence) {
        val fm = supportFragmentManager
        if (query.isNotEmpty()) {
            binding.searchViewCancel.visibility = View.VISIBLE
            clearResults()
            SensorsAnalytics
            if (fm.findFragmentByTag("SearchResultFragment") != null) {
                BusProvider.getBus().post(SearchEvent.KEYWORD.setKeyword(query))
            } else {
                fm.commit {
                    replace(
                        R.id.container,
                        SearchResultFragment().apply {
                            // The keyword reaches a new result fragment through its arguments
                            // under "args_keyword".
                            arguments = Bundle(1).apply { putString("args_keyword", query.toString()) }
                        },
                        "SearchResultFragment"
                    )
                    addToBackStack("SearchResultFragment")
                }
            }
        } else {
            // An empty query pops back to the hint fragment.
            fm.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so HistoryEvents posted while paused do not reach this
        // screen.
        BusProvider.getBus().register(this)
        if (binding.searchView.isFocused) InstallUtil.hideKeyboard(binding.searchView, true)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getBus().unregister(this)
    }

    /**
     * Called after the cancel button empties the field, so the text is empty by then and clearing
     * is left to the text watcher.
     */
    fun refreshSearchState() {
        if (binding.searchView.isFocused) {
            binding.searchView.clearFocus()
        }
        if (binding.searchView.text?.isNotEmpty() == true) {
            clearResults()
        }
    }

    private fun clearResults() {
        binding.rvContainer.visibility = View.GONE
        controller.clearData()
    }


    override fun onClick(id: Int, data: Any?, extra: String?, view: ItemSensorData?) {
        when (id) {
            1 -> {
                // Id 1 also writes the keyword into the field; because searchMode is 2 there, the
                // watcher fetches suggestions for it as well.
                val keyword = data as? String?
                if (keyword != null) {
                    showSearchResults(keyword)
                    binding.searchView.setText(keyword)
                    binding.searchView.clearFocus()

                }
            }

            // Id 17 shows results without changing the field's text.
            17 -> {
                (data as? String)?.let {
                    showSearchResults(it)
                    binding.searchView.clearFocus()
                }
            }
        }
    }

    fun search(bookName: String) {
        // The list shows the typed name with no matches at once, before the view model returns
        // results for the keyword.
        controller.setCurData(bookName, emptyList())
        viewModel.searchKeyword.onNext(bookName)
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Tracking runs after super so the returned result is not affected by it.
        val result = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return result
    }

    companion object navigator {
        fun start(context: Context) {
            with(context) { startActivity(Intent(this, SearchActivity::class.java)) }
        }

        /** Opens the search page already searching for [keyword], as the search deep link does. */
        fun start(context: Context, keyword: String) {
            // Builds the path "search" with a "keyword" query parameter, which onCreate reads from
            // intent.data.
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .setData(android.net.Uri.Builder().path("search").appendQueryParameter("keyword", keyword).build())
            )
        }
    }

    private class SearchItemDecoration : RecyclerView.ItemDecoration() {
        // Adds top spacing to book-name items after the first position.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            // Position 0 and RecyclerView.NO_POSITION (-1) both fail the check, so the first row
            // and detached views get no offset.
            if (adapter is EpoxyControllerAdapter && position > 0) {
                val epoxyModel = adapter.getModelAtPosition(position)
                if (epoxyModel is SearchBookByNameItem_) {
                    // 8 dp are converted to pixels for the current screen density before being
                    // used as the top gap.
                    outRect.top = DensityUtils.dpToPx(8)
                } else {
                    outRect.setEmpty()
                }
            } else {
                outRect.setEmpty()
            }
        }
    }
}
