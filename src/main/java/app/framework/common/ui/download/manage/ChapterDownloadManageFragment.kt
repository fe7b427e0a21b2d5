/*
 * Shows the downloaded books for one book id argument as a list whose edit mode lets the user
 * multi-select rows and delete them after a confirmation dialog. The view model pushes the list, a
 * recommendation for the empty state, refresh signals and scroll positions through subjects, which
 * are observed on the main thread and added to the fragment's disposables. The adapter's selection
 * subject emits the selected count, which drives the select-all box and the delete button. Toolbar
 * menu item 0 is visible only outside edit mode when rows exist, and item 1 is visible only in
 * edit mode; every handler below keeps that pairing.
 */
package app.framework.common.ui.download.manage

import com.jakewharton.rxbinding3.view.clicks
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.IndexedConsumer
import app.framework.common.actiondialog.FunctionAdapter
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.activitycenter.ConsumerFunctionPredicateAdapter
import app.framework.common.ui.bookdetail.BookDetailConsumerAdapter
import app.framework.common.ui.bookdetail.FunctionAdapter2
import app.framework.common.ui.bookdetail.FunctionConsumer
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.DownloadListBinding
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import app.model.Download
import app.model.Recommend
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Also reports itself to Sensors Analytics auto-tracking through getTrackProperties and
 * getScreenUrl, which both use the same page name.
 */
class ChapterDownloadManageFragment : BaseFragment<DownloadListBinding>(), ScreenAutoTracker {
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Falls back to 0 when the fragment has no arguments, and Bundle.getInt also gives 0 when the
     * key is missing, so the view model then receives 0.
     */
    private val currentBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }
    /**
     * Scoped to this fragment, so the factory passes the book id only when the view model is first
     * created.
     */
    val viewModel by lazy {
        ViewModelProvider(this, DownloadManageViewModel.Factory(currentBookId)).get(
            DownloadManageViewModel::class.java
        )
    }

    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }
    val adapter by lazy { DownloadSelectAdapter() }
    val emptyAdapter by lazy { DownloadListEmptyRecommendAdapter() }

    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "download_list")

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DownloadListBinding.bind(
        inflater.inflate(
            R.layout.download_manage_layout,
            container,
            false
        )
    )

    /**
     * Clears the selection on every toggle, so a selection never carries over between entering and
     * leaving edit mode; the selection subject then reports the new count to the bottom bar.
     */
    fun setEditMode(editMode: Boolean) {
        mBinding.selectGroup.isVisible = editMode
        adapter.apply {
            this.editMode = editMode
            clearSelection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both menu items start hidden; item 0 is shown only once the download list arrives with
        // rows.
        mBinding.toolbar.inflateMenu(R.menu.download_manager_menu)
        mBinding.toolbar.menu.getItem(0).isVisible = false
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_edit -> {
                    setEditMode(true)
                    mBinding.toolbar.menu.getItem(0).isVisible = false
                    mBinding.toolbar.menu.getItem(1).isVisible = true
                    true
                }
                R.id.menu_cancel -> {
                    setEditMode(false)
                    mBinding.toolbar.menu.getItem(1).isVisible = false
                    // After leaving edit mode, the edit entry comes back only if the list still
                    // has rows, for example not after every row was deleted.
                    mBinding.toolbar.menu.getItem(0).isVisible = adapter.data.size != 0
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Back navigation first leaves edit mode, using the same menu handling as the cancel item,
        // and finishes the activity only when not editing.
        mBinding.toolbar.setNavigationOnClickListener {
            if (adapter.editMode) {
                setEditMode(false)
                mBinding.toolbar.menu.getItem(1).isVisible = false
                mBinding.toolbar.menu.getItem(0).isVisible = adapter.data.size != 0
            } else {
                requireActivity().finish()
            }
        }

        // Binding to the view lifecycle ties the state views to the fragment's view rather than to
        // the fragment itself.
        mStateHelper = DefaultStateHelper(mBinding.downloadListState)
        mStateHelper.bindLifecycle(viewLifecycleOwner)
        mStateHelper.setEmptyContent(R.drawable.img_list_empty_state, "")
        mStateHelper.setErrorContent(
            getString(R.string.something_went_wrong)
        ) { mStateHelper.showLoading() }
        
        mBinding.downloadList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChapterDownloadManageFragment.adapter
            // Both touch listeners get the fragment, so they can reach its adapter and view model
            // when a row is tapped.
            addOnItemTouchListener(
                CancelClickListener(this@ChapterDownloadManageFragment)
            )
            addOnItemTouchListener(
                ChapterClickListener(this@ChapterDownloadManageFragment)
            )
        }

        // Each emission is the number of selected rows.
        adapter.selectionSubject.subject.run {
            hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConsumerFunctionPredicateAdapter({
                        // With 3 rows, a count of 3 checks select-all and 2 unchecks it. An empty
                        // list also counts as all selected.
                        mBinding.selectAll.isChecked =
                            it == adapter.data.size || adapter.data.size == 0
                        // A count of 0 greys out the delete control and disables it, so a delete
                        // can't start with nothing selected.
                        if (it == 0) {
                            mBinding.downloadDeleteCheckbox.setTextColor(Color.parseColor("#FFCCCCCC"))
                            mBinding.downloadDeleteCheckbox.setButtonDrawable(
                                R.drawable.ic_download_list_delete_gray
                            )
                            mBinding.downloadDeleteCheckbox.text = getString(R.string.delete).lowercase()
                            mBinding.downloadDeleteCheckbox.isEnabled = false
                        } else {
                            mBinding.downloadDeleteCheckbox.setTextColor(Color.parseColor("#FF333333"))
                            mBinding.downloadDeleteCheckbox.setButtonDrawable(R.drawable.ic_download_list_delete)
                            mBinding.downloadDeleteCheckbox.text =
                                String.format(getString(R.string.download_delete_num), it)
                            mBinding.downloadDeleteCheckbox.isEnabled = true
                        }
                    }, 9),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        }.also {
            addDisposables(it)
        }

        // Toggles based on the checkbox's current state, which the selection stream above keeps in
        // step with the real count.
        mBinding.selectAllGroup.clicks().subscribe(
            BookDetailConsumerAdapter({
                if (mBinding.selectAll.isChecked) {
                    mBinding.selectAll.isChecked = false
                    adapter.clearSelection()
                } else {
                    mBinding.selectAll.isChecked = true
                    adapter.apply {
                        // Selects everything directly on the adapter: with 4 rows it adds their 4
                        // book ids and positions 0 to 3, emits 4 to update the bottom bar, then
                        // redraws all rows to show their checks.
                        selectedIds.addAll(data.map { it.bookId })
                        selectedPositions.addAll(0 until data.size)
                        selectionSubject.emit(data.size)
                        notifyDataSetChanged()
                    }
                }
            }
            , 9), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
            addDisposables(it)
        }

        // The fragment does its work in doOnNext, and subscribe() is called without an error
        // handler.
        viewModel.downloadListSubject.run {
            hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    { it: List<Download> ->
                        // An empty result shows the recommendation state and hides item 0 instead
                        // of showing the rows; the adapter is still emptied.
                        if (it.isEmpty()) {
                            adapter.setNewData(it)
                            mStateHelper.showEmptyRecommend()
                            mBinding.toolbar.menu.getItem(0).isVisible = false
                        } else {
                            adapter.setNewData(it)
                            mStateHelper.showContent()
                            // When the list arrives during edit mode (item 1 visible), the edit
                            // entry stays hidden so only one of the two items shows.
                            if (!mBinding.toolbar.menu.getItem(1).isVisible) {
                                mBinding.toolbar.menu.getItem(0).isVisible = true
                            }
                        }
                    }
                ).subscribe()
        }.also {
            disposables.add(it)
        }

        // A null recommendation is ignored, which leaves any earlier empty-state content in place.
        viewModel.recommendSubject.run {
            hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it: Recommend? ->
                        it?.run {
                            // Configures the empty state as a three-column grid of recommended
                            // books, with the recommendation's name shown below the empty-list
                            // message.
                            mStateHelper.setEmptyRecommendContent(
                                getString(R.string.download_list_empty),name,
                                layoutManager = GridLayoutManager(requireContext(), 3),
                                adapter = emptyAdapter,
                                onItemClickListener = RecommendClickListener(this@ChapterDownloadManageFragment,it),
                                itemDecoration = SpacingItemDecoration()
                            )
                            // it here is the Recommend, so its data list fills the grid adapter.
                            emptyAdapter.setNewData(it.data)

                            // Starts one show timer per recommended book. The index is used both
                            // within the group and within the page, because the grid is the only
                            // group on this page.
                            data.forEachIndexed { idx, book ->
                                saViewModel.startOrCancelBookShowTimer(
                                    show = true,
                                    page = "download_list",
                                    sensorData = ItemSensorData(
                                        bookId = book.id.toString(),
                                        indexInGroup = idx,
                                        indexInPage = idx,
                                        recommendId = id.toString()
                                    )
                                )
                            }
                            // start recommend show
                            saViewModel.startOrCancelRecommendShowTimer(
                                show = true,
                                recommendId = id.toString(),
                                page = "download_list",
                                indexInPage = 0
                            )
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION)
        }.also {
            disposables.add(it)
        }

        // On a refresh signal the fragment drops the selection, restores the menu for the current
        // row count and leaves edit mode.
        viewModel.refreshSubject.run {
            hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    BookDetailConsumerAdapter({
                        adapter.clearSelection()
                        mBinding.toolbar.menu.getItem(1).isVisible = false
                        mBinding.toolbar.menu.getItem(0).isVisible =
                            adapter.data.size != 0
                        setEditMode(false)
                    },11)).subscribe()
        }.also {
            addDisposables(it)
        }

        // Scrolls the list to the position the view model emits.
        viewModel.scrollPositionSubject.run {
            hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    { it: Int ->
                        mBinding.downloadList.scrollToPosition(it)
                    }).subscribe()
        }.also {
            addDisposables(it)
        }
        mBinding.taskDelete.clicks().subscribe(
            FunctionAdapter({
                // Does nothing when nothing is selected, so the dialog is shown only for a real
                // selection.
                if (adapter.selectedIds.isNotEmpty()) {
                    val dialog = NormalDialog.create(
                        title = getString(R.string.tips),
                        desc = getString(R.string.download_list_delete_desc),
                        negative = getString(R.string.cancel_cap),
                        positive = getString(R.string.delete_cap)
                    )
                    // The deletion runs only when the user confirms in the dialog. Every selected
                    // id goes to deleteChapters, including the book the worker currently holds.
                    dialog.onPositive = {
                        viewModel.deleteChapters(adapter.selectedIds)

                        if (adapter.selectedIds.contains(DownloadChaptersWorkerNovelCat.bookId)) {
                            // When the worker's current book is among those deleted, the worker's
                            // shared cancelState is set so the worker can react to the deletion.
                            DownloadChaptersWorkerNovelCat.cancelState = 2
                        }
                        adapter.selectedIds.toHashSet().apply {
                            remove(DownloadChaptersWorkerNovelCat.bookId)
                            forEach {
                                viewModel.deleteDownload(it)
                            }
                        }
                    }

                    // Uses the child fragment manager, so the dialog belongs to this fragment and
                    // goes away with it.
                    dialog.show(childFragmentManager, null)
                }
            } ,12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).also {
            addDisposables(it)
        }
    }

    companion object {}

    /**
     * Returns the same page name used as $title in getTrackProperties.
     */
    override fun getScreenUrl(): String {
        return "download_list"
    }
}
