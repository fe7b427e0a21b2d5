/*
 * Shows the reading history list and lets the user select entries and delete them. onViewCreated
 * sets up the toolbar, list and state helper, then subscribes to three streams: the adapter's
 * selected count drives the select-all box and the delete label, the view model's history list is
 * mapped to ReadLogItem rows and diffed into the adapter, and each delete result resets select
 * mode. onResume asks for page 1 again after a short delay, so the list refreshes whenever the
 * screen comes back. Select mode lives in two places, the adapter flag and the selectGroup
 * visibility, and updateSelectMode changes both together.
 */
package app.framework.common.ui.history

import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.actiondialog.FunctionAdapter
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.activitycenter.ConsumerFunctionAdapter
import app.framework.common.ui.activitycenter.ConsumerFunctionPredicateAdapter
import app.framework.common.ui.bookdetail.BookDetailConsumerAdapter
import app.framework.common.ui.bookdetail.BookDetailFunctionAdapter
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.framework.common.ui.feedback.submit.SubmitFeedBackCallbacks
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HistoryListBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.internal.functions.Functions
import app.model.BookAndExtension
import app.model.ReadLogItem
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import ui.ItemSpacingDecoration

/**
 * Implements ScreenAutoTracker so the analytics SDK reads this screen's title and URL from
 * getTrackProperties and getScreenUrl.
 */
class HistoryFragment : BaseFragment<HistoryListBinding>(), ScreenAutoTracker {

    companion object {
        // The static handle the shared Java click dispatchers read.
        @JvmField
        val companion: Companion = this

        fun newInstance() = HistoryFragment()
    }

    /**
     * Created once per fragment instance, so its rows and selection sets outlive a destroyed view
     * and its next recreation.
     */
    val mAdapter: HistorySelectAdapter by lazy { HistorySelectAdapter() }
    /**
     * Scoped to this fragment and built by HistoryViewModelFactory; loads and deletes are
     * requested here and their results come back through its subjects.
     */
    val mViewModel: HistoryViewModel by viewModels { HistoryViewModel.HistoryViewModelFactory() }
    /**
     * Assigned in onViewCreated, so any use before that point throws.
     */
    lateinit var mStateHelper: DefaultStateHelper
    // The names the list listeners and the shared click dispatchers use.
    val viewModel get() = mViewModel
    val selectAdapter get() = mAdapter
    /**
     * One dialog per fragment; its confirm listener is attached in onViewCreated.
     */
    val deleteDialog = HistoryDeleteDialog()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryListBinding {
        return HistoryListBinding.inflate(inflater, null, false)
    }

    /**
     * Always clears the selection, so turning select mode on or off never carries over picks from
     * before.
     */
    fun updateSelectMode(isSelectMode: Boolean) {
        mBinding.selectGroup.setVisibility(if (isSelectMode) View.VISIBLE else View.GONE)
        mAdapter.selectMode = isSelectMode
        mAdapter.clearSelection()
    }

    fun setEditMode(isSelectMode: Boolean) = updateSelectMode(isSelectMode)

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "history")
        }
    }

    /**
     * Clears the fragment's disposables before the base class tears the view down.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun getScreenUrl(): String {
        return "history"
    }

    override fun onResume() {
        super.onResume()
        // Dispatch a small upward nested scroll to the list's scrolling parents
        mBinding.historyList.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        // A vertical nested scroll of 24 pixels upward with nothing consumed, reported to whatever
        // scrolling parents the list has.
        mBinding.historyList.dispatchNestedScroll(
            0, -24, 0, 0, null
        )
        mBinding.historyList.stopNestedScroll()
        // Posted 300 ms later on the list's animation timeline; the rows arrive through
        // historyListSubject, not as a return value.
        mBinding.historyList.postOnAnimationDelayed({
            mViewModel.loadReadListPage(1)
        }, 300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.inflateMenu(R.menu.history_manager_menu)
        // Both menu items start hidden; item 0 appears only once the list has rows, and item 1 is
        // hidden again after every delete.
        mBinding.toolbar.menu.getItem(0).isVisible = false
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.toolbar.setOnMenuItemClickListener(
            SubmitFeedBackCallbacks(
                this@HistoryFragment
            )
        )
        // Nested scrolling stays off for the list itself, so only the manual dispatch in onResume
        // reaches the parents.
        mBinding.historyList.isNestedScrollingEnabled = false
        mBinding.historyList
            .layoutManager = LinearLayoutManager(requireContext())
        mBinding.historyList.setHasFixedSize(true)
        // With no item animator, diff updates and notifyDataSetChanged take effect without
        // animation.
        mBinding.historyList.itemAnimator = null
        mBinding.historyList.adapter = mAdapter
        mBinding.historyList.addItemDecoration(ItemSpacingDecoration(ItemSpacingDecoration.Builder()
            .apply {
                horizontalSpacing = 14
                startSpacing = 20
                endSpacing = 20
                verticalSpacing = 14
                topSpacing = 14
                bottomSpacing = 14
            }))

        // Taps on rows are handled by a touch listener that is given this fragment.
        mBinding.historyList
            .addOnItemTouchListener(
                HistoryItemClickListener(
                    this@HistoryFragment
                )
            )
        // Bound to the view lifecycle; it shows the empty and error content set here in place of
        // the list.
        mStateHelper = DefaultStateHelper(mBinding.historyListState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(
                getString(R.string.something_went_wrong),
                ActivityCenterClickListener(
                    this@HistoryFragment, 10
                )
            )
        }
        mBinding.toolbar.setNavigationOnClickListener(
            SwitchClickListener(
                this@HistoryFragment, 8
            )
        )
        deleteDialog.listener = DeleteConfirmHandler(this@HistoryFragment)

        val countSubject = mAdapter.selectedCountSubject.subject
        addDisposables(
            countSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // With 5 rows, a count of 5 checks the box and a count of 2 clears it; an
                        // empty list always shows it checked.
                        mBinding.selectAll.isChecked =
                            it == mAdapter.data.size || mAdapter.data.isEmpty()
                        // A count of 0 shows the plain delete label; a count of 3 fills 3 into the
                        // count format string.
                        mBinding.historyDeleteCb.text = if (it == 0) resources.getString(
                            R.string.delete
                        )
                        else resources.getString(R.string.library_select_delete_count).format(it)
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
        val historySubject = mViewModel.historyListSubject
        addDisposables(
            historySubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list: List<BookAndExtension> ->
                        val items = list.map {
                            // indexPosition is zero-based, so 0 becomes chapter code 1; a missing
                            // cover becomes an empty string.
                            ReadLogItem(
                                bookId = it.book.id,
                                bookName = it.book.name,
                                chapterId = it.extension.chapterId,
                                chapterTitle = it.extension.chapterTitle,
                                chapterCode = it.extension.indexPosition + 1,
                                position = it.extension.chapterPosition,
                                readTime = it.extension.readTime,
                                bookCover = it.book.cover?.vert.orEmpty(),
                                section = it.book.sectionId,
                                bookUpdate = it.book.updateTime,
                                lastChapterCode = it.book.chapterCount,
                            )
                        }
                        // Diffs with move detection only when rows already exist; the first load,
                        // or a load after the list was empty, replaces the data outright.
                        if (mAdapter.data.isNotEmpty()) {
                            val diffResult = DiffUtil.calculateDiff(
                                HistoryDiffCallback(
                                    mAdapter.data,
                                    items
                                ), true
                            )
                            mAdapter.setNewDiffData(diffResult, items)
                        } else {
                            mAdapter.setNewData(items)
                        }
                        // The empty state and menu item 0 both follow the adapter's data after the
                        // update, not the incoming list.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                        }
                        mBinding.toolbar.menu.getItem(0).isVisible =
                            mAdapter.data.size != 0
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
        val deleteResultSubject = mViewModel.deleteResultSubject
        addDisposables(
            deleteResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs after each delete result: the selection is cleared, the delete menu
                    // item is hidden, and the fragment leaves select mode.
                    mAdapter.clearSelection()
                    mBinding.toolbar.menu.getItem(1).isVisible = false
                    mBinding.toolbar.menu.getItem(0).isVisible =
                        mAdapter.data.size != 0
                    updateSelectMode(false)
                }
                .subscribe()
        )
        addDisposables(mBinding.selectAllGroup.clicks().subscribe(ConsumerFunctionPredicateAdapter({
            // Toggles select-all. With 4 rows, selecting adds the 4 book IDs and positions 0 to 3,
            // publishes 4, and that count then keeps the box checked through the subscriber above.
            if (mBinding.selectAll.isChecked) {
                mBinding.selectAll.isChecked = false
                mAdapter.clearSelection()
            } else {
                mBinding.selectAll.isChecked = true
                mAdapter.selectedBookIds.addAll(mAdapter.data.map { it.bookId })
                mAdapter.selectedPositions.addAll(mAdapter.data.indices)
                mAdapter.selectedCountSubject.publish(mAdapter.data.size)
                mAdapter.notifyDataSetChanged()
            }
        }, 13), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        addDisposables(mBinding.historyDelete.clicks().subscribe(
            BookDetailConsumerAdapter(
                {
                    // With nothing selected, the click does nothing; otherwise the confirm dialog
                    // opens, and DeleteConfirmHandler acts on the confirmation.
                    if (mAdapter.selectedBookIds.isNotEmpty()) {
                        deleteDialog.show(
                            parentFragmentManager,
                            getString(R.string.library_delete_history_dialog_hint)
                        )
                    }
                }, 13
            ),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ))
    }
}
