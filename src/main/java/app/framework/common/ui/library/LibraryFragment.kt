/*
 * Shows the user's bookshelf as a three-column grid, with an optional operations banner as its
 * header, a folder overlay with its own grid, and a manage mode for selecting, deleting and
 * drag-sorting books. onViewCreated sets up the toolbar menu, both grids, the empty and error
 * states, and the view-model streams it observes on the main thread; onDestroyView clears those
 * subscriptions. setManageMode is the central switch: it changes the header, the selection state
 * of both adapters, the drag helpers and the one-time guides. A local user-login broadcast drops
 * the view model's pending work and reloads the shelf, operations and recommendations. The folder
 * title switches between a read-only label and an editor through updateFolderNameView and
 * resetFolderNameView.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ClickDispatcher
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryFilterDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.library.dialog.LibrarySortDialog
import navigation.UrlRouter
import app.framework.common.ui.library.folder.GridSpacingItemDecoration
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.framework.common.widgets.StatusLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.ui.binding.LibraryFragBinding
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.util.InstallUtil
import group.deny.highlight.Highlight
import group.deny.highlight.HighlightImpl
import guide.HighlightParameter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.model.ActOperation
import app.model.ActOperationList
import app.model.BookDetailViewPagerInfo
import app.model.ExtendBookShelf
import org.json.JSONObject
import elritix.io.component.widget.BannerView

/**
 * Implements LibraryUpdateListener, whose onChapterChanged stores a drag reorder, and
 * ScreenAutoTracker, which supplies the analytics screen name and title through getScreenUrl and
 * getTrackProperties.
 */
class LibraryFragment : BaseFragment<LibraryFragBinding>(), LibraryUpdateListener, ScreenAutoTracker {
    companion object {
        // Read by the shared Java click dispatchers before they act on this screen.
        const val INITIAL_INDEX = 0
    }

    /**
     * Drag helper for the shelf grid. It is created in onViewCreated, attached only by
     * setManageMode under the conditions there, and detached in onDestroyView.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Set in onViewCreated; any read before then throws because the property is lateinit.
     */
    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Exposed as a plain field for Java callers. It changes only through setManageMode, and it is
     * true while the selection bar is shown.
     */
    @JvmField var manageMode = false
    var viewPagerInfo: BookDetailViewPagerInfo? = null

    //header操作banner卡片
    var operation: ActOperationList? = null
    /**
     * Inflated once per view in onViewCreated. The same instance is added as the shelf adapter's
     * header, and removed from it, as operations and manage mode change.
     */
    lateinit var headerBannerView: CardView
    var emptyView: View? = null
    /**
     * Set when this instance shows the drag guide. Together with the repository flag, it stops the
     * guide from appearing twice.
     */
    var dragGuideShown = false
    /**
     * When true, setManageMode keeps both drag helpers detached even in manage mode.
     */
    var dragDisabled = false
    var scrollPending = false
    /**
     * While true, every onResume schedules the long-click guide after 200 ms. Dismissing that
     * guide clears it.
     */
    var shouldShowGuide = false
    /**
     * Cleared by resetFolderNameView.
     */
    var folderNameEditing = false

    //首次加载书架
    var initialLoad = true
    /**
     * Name of the open folder, taken from each searchState emission and copied into both the label
     * and the editor.
     */
    var folderName = ""

    /**
     * Holds the last long-click guide so that showing a new one first dismisses the old one.
     */
    private var longClickGuide: Highlight? = null
    /**
     * Drag helper for the folder grid, driven by folderTouchCallback and attached alongside
     * itemTouchHelper.
     */
    private lateinit var itemTouchHelper2: ItemTouchHelper
    /**
     * Null until onViewCreated. cardItemTouchHelperCallback2 reads it with !!, so reading that
     * earlier throws.
     */
    var folderTouchCallback: CardItemTouchHelperCallback? = null
    var epoxyRecyclerView: EpoxyRecyclerView? = null
    var longClickGuideShowing = false

    /**
     * Created lazily on the fragment, not the view, so a recreated view reuses the same adapter
     * instance and its data.
     */
    val mAdapter by lazy { LibrarySelectAdapter() }
    val mFolderBooksAdapter by lazy { LibraryFolderBookAdapter() }
    val mDeleteDialog by lazy { LibraryDeleteDialog() }
    /**
     * Scoped to this fragment, so it outlives view recreation. Its disposables also hold work
     * started by onChapterChanged.
     */
    val libraryViewModel: LibraryViewModel by viewModels { LibraryViewModel.LibraryViewModelFactory() }
    /**
     * An insertion-ordered set with no duplicates. Each selectedTagsSubject emission replaces its
     * whole content.
     */
    val mFolderNames by lazy { linkedSetOf<String>() }
    val libraryItemDecoration by lazy { LibraryItemDecoration() }
    /**
     * Scoped to this fragment.
     */
    val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(
            SensorsAnalyticsViewModel::class.java
        )
    }
    /**
     * Scoped to the activity, so other screens in it share the same instance. The first access
     * needs the fragment to be attached.
     */
    val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.ViewModelFactory()
        ).get(
            MainViewModel::class.java
        )
    }
    /**
     * Attached to the epoxy list in onResume and detached in onPause, so it tracks visibility only
     * while the screen is active.
     */
    val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    // The names the click, subscription and dialog classes of this screen use.
    val selectAdapter get() = mAdapter
    val bookAdapter get() = mAdapter
    val libraryAdapter get() = mAdapter
    val folderBookAdapter get() = mFolderBooksAdapter
    val itemDecoration get() = libraryItemDecoration
    val folderNames get() = mFolderNames
    val libraryEmptyView get() = emptyView
    /**
     * Wraps mDeleteDialog in a Lazy, so the dialog is built only when a caller reads value.
     */
    val deleteDialogLazy = lazy { mDeleteDialog }
    val sensorsViewModel get() = saViewModel
    /**
     * Throws if read before onViewCreated has created the folder callback.
     */
    val cardItemTouchHelperCallback2 get() = folderTouchCallback!!
    fun showBookInfoDialog(book: ExtendBookShelf, isFolderBook: Boolean) = showBookInfoDia(book, isFolderBook)
    fun isScrolled(recyclerView: RecyclerView) = isGridNotAligned(recyclerView)
    /**
     * The named arguments sourcePage and starter select another overload, so this call does not
     * recurse into itself.
     */
    fun requireLoginOrRun(source: String, block: () -> Unit) = requireLoginOrRun(sourcePage = source, starter = block)

    /**
     * Clearing the view model's disposables first cancels requests started before the login, so
     * their results cannot arrive after the reloads below.
     */
    private val userLoginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            libraryViewModel.disposables.clear()
            libraryViewModel.apply {
                requestBookshelf()
                requestActOperation()
                requestRecommendList()
            }
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryFragBinding =
        LibraryFragBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open folder takes Back as a tap on its backdrop: it ends the name's editing or closes.
                if (isVisible && mBinding.bgFolderView.visibility == View.VISIBLE) return FolderBackgroundClick(this@LibraryFragment)(Unit)
                // Outside manage mode, the callback disables itself and dispatches Back again, so
                // the next handler or the activity default handles it. The callback stays disabled
                // afterwards.
                if (manageMode) exitManageMode() else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Subscriptions are cleared first so that no stream touches the binding during teardown. The
     * state helper's layout reference and the shelf drag helper are then released, and the login
     * receiver registered in onViewCreated is removed.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        mStateHelper.statusLayout = null
        itemTouchHelper.attachToRecyclerView(null)
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(userLoginReceiver)
    }

    override fun onPause() {
        super.onPause()
        epoxyRecyclerView?.let { epoxyVisibilityTracker.detach(it) }
    }

    override fun onResume() {
        super.onResume()
        epoxyRecyclerView?.let { epoxyVisibilityTracker.attach(it) }
        // The guide looks up the first item's views and returns without showing when they are not
        // bound yet, so the lookup waits for the grid to lay out.
        if (shouldShowGuide) {
            mBinding.shelfList.postDelayed({
                showLongClickGuide()
            }, 200)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is inflated again for each new view, since the toolbar belongs to the binding.
        mBinding.toolbar.inflateMenu(R.menu.bookshelf_manager_menu)
        mBinding.toolbar.menu.apply {
            // Edit is offered only while the shelf has books (BookshelfConsumer keeps canEdit).
            findItem(R.id.bookshelf_manager_edit).isVisible = mainViewModel.canEdit
            // Cancel appears only in manage mode; exitManageMode and the manage-mode flow toggle
            // these items.
            findItem(R.id.bookshelf_manager_cancel).isVisible = false
            val buttonMore = findItem(R.id.bookshelf_manager_more).actionView
            buttonMore?.setOnClickListener {
                showMoreDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            val historyActionView = findItem(R.id.bookshelf_manager_histroy).actionView
            historyActionView?.setOnClickListener(ActivityCenterClickListener(this@LibraryFragment, 14))
            //编辑
            val editActionView = findItem(R.id.bookshelf_manager_edit).actionView
            editActionView?.setOnClickListener(ClickDispatcher(this@LibraryFragment, 9))
        }
        // Only cancel is handled here. Edit, more and history use action views with their own
        // listeners, and other items return false so the framework keeps handling them.
        mBinding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.bookshelf_manager_cancel -> exitManageMode()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        mBinding.shelfList.isNestedScrollingEnabled = false
        // Three columns; isGridNotAligned and the drag guides depend on this grid layout manager.
        mBinding.shelfList.layoutManager = GridLayoutManager(requireContext(), 3)
        mAdapter.setHeaderAndEmpty(true)
        mBinding.shelfList.adapter = mAdapter
        mAdapter.bindToRecyclerView(mBinding.shelfList)
        mAdapter.openLoadAnimation()
        mBinding.shelfList.addItemDecoration(libraryItemDecoration)
        // Both touch listeners receive the fragment, so they can read manageMode and the adapters.
        mBinding.shelfList.addOnItemTouchListener(LibraryItemClickListener(this))
        mBinding.shelfList.addOnItemTouchListener(LibraryBookLongClickListener(this))
        // The helper follows the view lifecycle. Its empty state is given the library text, image
        // and grey background before it is stored.
        val helper = DefaultStateHelper(mBinding.statusLayout)
        helper.bindLifecycle(viewLifecycleOwner)
        val emptyDesc = getString(R.string.desc_empty_library)
        val emptyBgColor = Color.parseColor("#FF888888")
        helper.statusLayout?.let { layout ->
            val state = StatusLayout.State.EMPTY
            (layout.getStateView(state, R.id.state_empty_desc) as TextView).text = emptyDesc
            (layout.getStateView(state, R.id.state_empty_image) as ImageView)
                .setImageResource(R.drawable.bg_library_empty)
            layout.getStateView(state, R.id.state_empty_view).setBackgroundColor(emptyBgColor)
        }
        val errorDesc = getString(R.string.something_went_wrong)
        helper.setErrorContent(errorDesc) { }
        mStateHelper = helper
        // The shelf list is passed as parent only for layout params; the view is not attached
        // here. Other classes reach it through libraryEmptyView.
        val inflatedEmptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.library_state_layout_empty, mBinding.shelfList, false
        )
        emptyView = inflatedEmptyView
        inflatedEmptyView.findViewById<TextView>(R.id.state_empty_action)
            ?.setOnClickListener(LibraryClickListener(this, 1))
        //文件夹书籍列表
        mFolderBooksAdapter.openLoadAnimation()
        mBinding.folderRv.isNestedScrollingEnabled = false
        mBinding.folderRv.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.folderRv.adapter = mFolderBooksAdapter
        mBinding.folderRv.addItemDecoration(GridSpacingItemDecoration())
        mBinding.folderRv.addOnItemTouchListener(LibraryItemClickListener2(this))
        mBinding.folderRv.addOnItemTouchListener(LibraryFolderLongClickListener(this))
        //构建headerview
        headerBannerView =
            layoutInflater.inflate(R.layout.library_header_layout, mBinding.shelfList, false) as CardView
        headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
            ?.setOnItemClickListener(object : BannerView.OnItemClickListener {
                override fun onBannerClick(view: View?, position: Int, item: Any?) {
                    UrlRouter().openUrl(requireContext(), (item as ActOperation).url, "library")
                }
            })
        // Each grid gets its own callback bound to its adapter. Neither helper is attached here;
        // setManageMode attaches them.
        itemTouchHelper = ItemTouchHelper(CardItemTouchHelperCallback(mAdapter, this))

        val folderCallback = CardItemTouchHelperCallback(mFolderBooksAdapter, this)
        folderTouchCallback = folderCallback

        itemTouchHelper2 = ItemTouchHelper(folderCallback)
        //顶部标题栏
        mBinding.toolbar.setNavigationOnClickListener(LibraryClickListener(this, 0))
        //请求推荐弹窗
        libraryViewModel.requestRecommendDialogBooks(requireContext())
        // A true value opens the folder name editor with the close button visible and the keyboard
        // shown, as in the worked call updateFolderNameView(false, true, true).
        val overLimitSubjectDisposable = libraryViewModel.overLimitSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it) updateFolderNameView(false, true, true)
            }
            .subscribe()
        disposables.add(overLimitSubjectDisposable)
        val menuItemClickSubjectDisposable = libraryViewModel.menuItemClickSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { setManageMode(it) }
            .subscribe()
        disposables.add(menuItemClickSubjectDisposable)
        // Leaving manage mode signals true here, which lets Edit start it again.
        disposables.add(mainViewModel.loadingObservable.subscribe(ClickMenuItemConsumer(this)))
        // Both adapters report their selected count here. The last emission from either one sets
        // the delete label and the select-all state.
        val selectSubjectDisposable = mAdapter.selectedCount.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { checkBottomViewEnable(it) }
        disposables.add(selectSubjectDisposable)
        val folderBooksAdapterDisposable = mFolderBooksAdapter.selectedCount.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { checkBottomViewEnable(it) }
        disposables.add(folderBooksAdapterDisposable)
        //文件夹选中
        val selectedCountSubjectDisposable = mFolderBooksAdapter.searchState.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                folderName = it.first
                updateFolderNameView(true, false, false)
            }
        disposables.add(selectedCountSubjectDisposable)
        //书架数据更新
        val bookshelfSubjectDisposable = libraryViewModel.bookshelfSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { models: List<ExtendBookShelf> ->
                mAdapter.setNewData(models)
                if (models.isEmpty()) {
                    mStateHelper.showEmpty()
                } else {
                    mStateHelper.showContent()
                }
            }
            .doOnNext(BookshelfConsumer(this))
            .subscribe()
        disposables.add(bookshelfSubjectDisposable)
        // A true value from a refresh leaves manage mode, which also resets selection and the
        // toolbar.
        val refreshSubjectDisposable = libraryViewModel.refreshSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it) exitManageMode() }
            .subscribe()
        disposables.add(refreshSubjectDisposable)
        disposables.add(libraryViewModel.deleteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { EnsureSubscribeDeleteResult(this)(it) })
        val editSubjectDisposable = libraryViewModel.editSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it) resetFolderNameView() }
            .subscribe()
        disposables.add(editSubjectDisposable)
        val recommendDialogSubjectDisposable = libraryViewModel.recommendDialogSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EnsureSubscribeRecommendDialog(this))
        disposables.add(recommendDialogSubjectDisposable)
        // The recommended books reach the adapter before EnsureSubscribeRecommendList handles the
        // same emission.
        val recommendListSubjectDisposable = libraryViewModel.recommendListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mAdapter.setRecommendBooks(it.data) }
            .subscribe(EnsureSubscribeRecommendList(this))
        disposables.add(recommendListSubjectDisposable)
        //全选按钮
        val selectAllDisposable = mBinding.shelfSelectAll.clicks().subscribe {
            if (mBinding.selectAll.isChecked) mAdapter.clearSelection() else mAdapter.selectAll()
        }
        disposables.add(selectAllDisposable)
        //删除
        val deleteDisposable = mBinding.shelfDelete.clicks().subscribe {
            EnsureSubscribeDelete(this)(Unit)
        }
        disposables.add(deleteDisposable)

        // The banner data is replaced on each emission, but the header is added only when there
        // are operations, manage mode is off and no header exists yet. This avoids a duplicate
        // header, and an empty list does not remove one.
        val bookOperationDisposable = libraryViewModel.operationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { actOperation ->
                operation = actOperation
                headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
                    ?.setData(actOperation.list.map { BannerItem(it) })
                if (actOperation.list.isNotEmpty() && !manageMode && mAdapter.headerLayoutCount == 0) {
                    libraryItemDecoration.hasHeader = true
                    mAdapter.addHeaderView(headerBannerView)
                }
            }
        disposables.add(bookOperationDisposable)
        val tagsSubjectDisposable = libraryViewModel.selectedTagsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { names: Set<String> ->
                mFolderNames.clear()
                mFolderNames.addAll(names)
            }
            .subscribe()
        disposables.add(tagsSubjectDisposable)
        // Repeated navigation taps scroll the shelf to the top at most once per second; further
        // taps within that second are dropped.
        val sceneSubjectDisposable = mainViewModel.navigationClicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.shelfList.scrollToPosition(0)
            }
            .subscribe()
        disposables.add(sceneSubjectDisposable)
        val downloadedIdsSubjectDisposable = libraryViewModel.downloadedIdsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mAdapter.setDownloadedIds(it) }
            .subscribe()
        disposables.add(downloadedIdsSubjectDisposable)
        // Tapping the backdrop saves the name being edited (FolderBackgroundClick) or closes the folder; the close
        // button drops the typed name (FolderCloseClick) and collapses the editor.
        val d = mBinding.bgFolderView.clicks().subscribe {
            FolderBackgroundClick(this)(Unit)
        }
        val dClose = mBinding.folderClose.clicks().subscribe {
            FolderCloseClick(this)(Unit)
            updateFolderNameView(true, true, false)
        }
        val dName = mBinding.tvFolderName.clicks().subscribe {
            FolderNameClick(this)(Unit)
        }
        val dEd = mBinding.etFolderName.clicks().subscribe {
            FolderNameEditClick(this)(Unit)
        }
        // Tapping the folder grid collapses the editor back to the name label.
        val rv = mBinding.folderRv.clicks().subscribe {
            updateFolderNameView(true, true, false)
        }
        disposables.addAll(d, dClose, rv, dName, dEd)
        ShelfTracker.onShelfShown()
        // Registered on the application context's local broadcast manager; onDestroyView
        // unregisters this same receiver instance.
        LocalBroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(
            userLoginReceiver, IntentFilter(
                "elritix.intent.action.USER_LOGIN"
            )
        )
    }

    /**
     * Restores the normal toolbar: history and more are visible, edit appears only when the shelf
     * has data, and cancel is hidden.
     */
    fun exitManageMode() {
        setManageMode(false)
        if (!manageMode) {
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = true
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = true
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                mAdapter.data.isNotEmpty()
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = false
        } else {
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = false
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = false
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                mAdapter.data.isNotEmpty()
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = true
        }
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped, so the key is literally $title.
        return JSONObject().put(
            "\$title",
            "library"
        )
    }

    /**
     * The reorder is stored on the io scheduler. Its disposable goes to the view model, not to the
     * fragment, so clearing the view's subscriptions does not cancel it. The analytics events fire
     * at once, without waiting for completion.
     */
    override fun onChapterChanged(fromPosition: Int, toPosition: Int, folderName: String) {
        val viewModel = libraryViewModel
        val disposable = Completable.fromAction {
            viewModel.bookShelveChanged(folderName, fromPosition, toPosition)
        }
            // The new order is pushed, so that the next start's pull keeps it.
            .doOnComplete { EventCenter.notifyChanged() }
            .subscribeOn(Schedulers.io())
            .subscribe()
        viewModel.disposables.add(disposable)
        AnalyticsRegistry.mFbLogger.logEvent("lib_drag_sort", null)
        AnalyticsRegistry.mAnalytics.libDragSort()
    }

    override fun getScreenUrl(): String {
        return "library"
    }

    override fun onRefresh() {}

    // Banner entry for an operation shown in the shelf header
    inner class BannerItem(val act: ActOperation) : BannerView.Item {
        override fun getTitle(): String {
            return act.image
        }

        override fun getItem(): Any {
            return act
        }
    }

    /**
     * Compares the first visible item's expected offset with its actual top. At position 0 with
     * top 0, 0*height - 0 = 0, so the result is false. At position 4 in 3 columns (row 1), with
     * height 300 and top -120, 300 + 120 = 420, so the result is true. It also returns false when
     * no view exists at that position, and it throws if the layout manager is not a
     * GridLayoutManager.
     */
    fun isGridNotAligned(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.run {
            val spanCount = spanCount
            val firstVisiblePosition = findFirstVisibleItemPosition()
            val row = firstVisiblePosition / spanCount
            val firstItem = findViewByPosition(firstVisiblePosition)
            return firstItem != null && row * firstItem.height - firstItem.top != 0
        }
    }

    /**
     * The buttons are enabled when either adapter has a selected id. Select-all is checked when
     * count equals the shelf size or the shelf is empty. For example, with 5 books, a count of 2
     * gives the formatted label with 2 and an unchecked box, and a count of 5 checks it.
     */
    fun checkBottomViewEnable(count: Int) {
        val enabled = !(mAdapter.selectedIds.size <= 0 && mFolderBooksAdapter.checkedIds.size <= 0)
        mBinding.selectAll.isChecked = count == mAdapter.data.size || mAdapter.data.size == 0
        mBinding.shelfDeleteText.text = if (count == 0) {
            resources.getString(R.string.delete)
        } else {
            val template = resources.getString(R.string.library_select_delete_count)
            String.format(template, count)
        }
        mBinding.shelfDelete.isEnabled = enabled
        mBinding.shelfDeleteText.isEnabled = enabled
    }

    /**
     * No dialog opens when bookShelf.top is 3. The flag reaches the dialog as "is_folder_book",
     * and the delete and move actions also receive the fragment.
     */
    fun showBookInfoDia(book: ExtendBookShelf, isFolderBook: Boolean) {
        val type = book.bookShelf.top
        if (type != 3) {
            val fragment = this
            LibraryBookInfoDialog().apply {
                arguments = bundleOf("is_folder_book" to isFolderBook)
                this.book = book
                // The dialog dismisses itself after each action.
                onReadNow = BookInfoReadAction(this)
                onOpenDetail = BookInfoDetailAction(this)
                onOpenCatelog = BookInfoCatalogAction(this)
                onDelete = BookInfoDeleteAction(fragment, this)
                onMoveInto = BookInfoMigrationAction(fragment, this)
                onRemove = BookInfoMoveOutAction(fragment, this)
                show(fragment.childFragmentManager, "LibraryBooInfoDialog")
            }
        }
    }

    /**
     * Inside apply, this is the dialog, so the fragment is captured to reach its view model and
     * its child fragment manager. The filter and sort values come from when this method ran.
     */
    fun showMoreDialog() {
        val filter = libraryViewModel.filterType
        val sort = libraryViewModel.sortType
        val fragment = this
        LibraryMoreDialog().apply {
            arguments = bundleOf("filter" to filter, "sort" to sort)
            onOpenDownLoad = MoreDownloadAction(this)
            onOpenUnlocked = MoreSubscribeRecordAction(this)
            // The new filter or sort is stored before the reload, so the request uses it.
            onFilter = {
                LibraryFilterDialog().apply {
                    arguments = bundleOf("filter_type" to filter)
                    onFilterType = {
                        fragment.libraryViewModel.filterType = it
                        fragment.libraryViewModel.requestBookshelf()
                    }
                }.show(fragment.childFragmentManager, "LibraryFilterDialog")
            }
            onSort = {
                LibrarySortDialog().apply {
                    arguments = bundleOf("SORT_type" to sort)
                    onSortTypeChanged = {
                        fragment.libraryViewModel.sortType = it
                        fragment.libraryViewModel.requestBookshelf()
                    }
                }.show(fragment.childFragmentManager, "LibrarySortDialog")
            }
            show(fragment.childFragmentManager, "LibraryMoreDialog")
        }
    }

    /**
     * Shows the label and hides the prefilled editor. It removes the editor's focusability, hides
     * the keyboard through folderClose and clears the editing flag.
     */
    fun resetFolderNameView() {
        mBinding.tvFolderName.visibility = View.VISIBLE
        mBinding.tvFolderName.text = folderName
        mBinding.etFolderName.visibility = View.GONE
        mBinding.etFolderName.setText(folderName)
        mBinding.etFolderName.hint = folderName
        mBinding.folderTop.visibility = View.INVISIBLE
        mBinding.folderClose.visibility = View.INVISIBLE
        mBinding.etFolderName.isFocusable = false
        mBinding.etFolderName.isFocusableInTouchMode = false
        InstallUtil.showSoftInput(mBinding.folderClose, false)
        folderNameEditing = false
    }

    /**
     * When showName is true, only the label shows and showClose and edit are ignored. Otherwise
     * the editor and folderTop appear, and close is either visible or gone. With edit true, the
     * cursor moves to the end and the editor takes focus with the keyboard; with edit false,
     * focusability is removed and the keyboard is hidden.
     */
    fun updateFolderNameView(showName: Boolean, showClose: Boolean, edit: Boolean) {
        if (showName) {
            mBinding.tvFolderName.text = folderName
            mBinding.tvFolderName.visibility = View.VISIBLE
            mBinding.etFolderName.visibility = View.GONE
            mBinding.folderTop.visibility = View.INVISIBLE
            mBinding.folderClose.visibility = View.INVISIBLE
        } else {
            mBinding.tvFolderName.text = folderName
            mBinding.tvFolderName.visibility = View.GONE
            mBinding.etFolderName.visibility = View.VISIBLE
            mBinding.etFolderName.setText(folderName)
            mBinding.etFolderName.hint = folderName
            mBinding.folderTop.visibility = View.VISIBLE
            mBinding.folderClose.visibility = if (showClose) View.VISIBLE else View.GONE
            if (edit) {
                mBinding.etFolderName.setSelection(folderName.length)
                mBinding.etFolderName.isFocusable = true
                mBinding.etFolderName.isFocusableInTouchMode = true
                mBinding.etFolderName.requestFocus()
                InstallUtil.showSoftInput(mBinding.etFolderName, true)
            } else {
                mBinding.etFolderName.isFocusable = false
                mBinding.etFolderName.isFocusableInTouchMode = false
                InstallUtil.showSoftInput(mBinding.folderClose, false)
            }
        }
    }

    private fun showDragGuide() {
        mBinding.shelfList.postDelayed({
            // After the 500 ms delay the fragment may have left the screen, so the guide is
            // skipped unless it is still visible and attached.
            if (isVisible && !isDetached) {
                // Position 0 has no header offset here, since setManageMode removes the banner
                // header when it enters manage mode with operations.
                val firstBookView = mAdapter.getViewByPosition(0, R.id.library_book_root)
                // fall back to the folder cover when the book cover is missing or hidden
                var firstCoverView = mAdapter.getViewByPosition(0, R.id.item_shelf_cover_wrap)
                if (firstCoverView == null || (firstBookView != null && firstBookView.visibility != View.VISIBLE)) {
                    firstCoverView = mAdapter.getViewByPosition(0, R.id.item_shelf_cover_wrap_folder)
                }
                if (firstCoverView != null) {
                    mBinding.shelfList.smoothScrollToPosition(0)
                    // The guide is marked shown both locally and in the repository before it
                    // appears, so an early dismissal does not bring it back.
                    dragGuideShown = true
                    libraryViewModel.shelfRepository.setDragGuideShown()
                    val impl = HighlightImpl(requireActivity())
                    val parameter = { HighlightParameter(firstCoverView).apply { layoutId = R.layout.layout_library_drag_long_click_guide } }
                    if (!impl.isShowing) {
                        impl.highlightViews.add(listOf(parameter()))
                    }
                    // Dismissing the drag guide leads straight into the long-click guide.
                    impl.onDismiss = {
                        showLongClickGuide()
                    }
                    impl.show()
                }
            }
        }, 500)
    }

    fun showLongClickGuide() {
        longClickGuideShowing = true
        // With a banner header present, the first shelf item sits at adapter position 1 instead of
        // 0.
        val headerOffset = if (mAdapter.headerLayoutCount > 0) 1 else 0
        val firstBookView = mAdapter.getViewByPosition(headerOffset, R.id.library_book_root)
        // fall back to the folder cover when the book cover is missing or hidden
        var firstCoverView = mAdapter.getViewByPosition(headerOffset, R.id.item_shelf_cover_wrap)
        if (firstCoverView == null || (firstBookView != null && firstBookView.visibility != View.VISIBLE)) {
            firstCoverView = mAdapter.getViewByPosition(headerOffset, R.id.item_shelf_cover_wrap_folder)
        }

        // When no cover view is bound, it returns before the repository flag is written, so a
        // later call can still show the guide.
        if (firstCoverView == null) return

        libraryViewModel.shelfRepository.setLongClickGuideShown()

        longClickGuide?.dismiss()
        val highlight = Highlight(requireActivity())
        highlight.highlight { HighlightParameter(firstCoverView).apply { layoutId = R.layout.layout_library_long_click_guide } }
        // Dismissing clears both flags, so onResume stops scheduling this guide.
        highlight.impl.onDismiss = {
            longClickGuideShowing = false
            shouldShowGuide = false
        }
        longClickGuide = highlight
        highlight.show()
    }

    fun setManageMode(
        manage: Boolean
    ) {
        // The exit is tracked only on a true-to-false change, not on repeated calls with false.
        if (manageMode && !manage) {
            ShelfTracker.onManageExit()
        }
        manageMode = manage
        // Leaving manage mode publishes true, which lets Edit start it again; entering it
        // publishes false.
        mainViewModel.loadingSubject.onNext(!manage)
        // The header changes only when operations exist. Re-adding the header scrolls to the top
        // only when the grid is aligned, so the banner comes into view.
        operation?.let {
            if (it.list.isNotEmpty()) {
                if (manage) {
                    libraryItemDecoration.hasHeader = false
                    mAdapter.removeAllHeaderView()
                } else {
                    libraryItemDecoration.hasHeader = true
                    if (mAdapter.headerLayoutCount == 0) mAdapter.addHeaderView(headerBannerView)
                    if (!isGridNotAligned(mBinding.shelfList)) {
                        val scrollY = 0
                        mBinding.shelfList.scrollToPosition(scrollY)
                    }
                }
            }
        }
        mBinding.selectGroup.visibility = if (manage) View.VISIBLE else View.GONE

        // Every call clears the selection in both adapters, including calls that keep the same
        // mode.
        mAdapter.apply {
            isEditMode = manage
            clearSelection()
        }
        mFolderBooksAdapter.apply {
            editMode = manage
            clearSelection()
        }
        // The drag guide shows only on entering manage mode, and only if neither this instance nor
        // the repository has recorded it.
        if (!dragGuideShown && !libraryViewModel.shelfRepository.isDragGuideShown() && manageMode) {
            showDragGuide()
        }

        // dragging is only available with the default filter and sort order
        if (!manage || dragDisabled || libraryViewModel.filterType != 0 || libraryViewModel.sortType != 10) {
            itemTouchHelper.attachToRecyclerView(null)
            itemTouchHelper2.attachToRecyclerView(null)
        } else {
            itemTouchHelper.attachToRecyclerView(mBinding.shelfList)
            itemTouchHelper2.attachToRecyclerView(mBinding.folderRv)
        }

        mBinding.shelfList.postDelayed(AnimatorSetupTask(this, 1), 200)
    }
}
