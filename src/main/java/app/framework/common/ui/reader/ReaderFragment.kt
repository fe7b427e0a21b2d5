package app.framework.common.ui.reader

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.activity.result.contract.ActivityResultContracts
import app.framework.common.BaseFragment
import app.framework.common.GlobalPrefs
import app.framework.common.ui.bookdetail.ViewModelActionRunnable
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.retain.RetainViewModel
import app.framework.common.service.ReadingAnalysisService
import app.framework.common.widgets.DefaultStateHelper
import group.deny.ad.admob.AdManager
import app.ui.binding.ReaderBinding
import app.framework.common.ui.reader.mark.BookmarkAdapter
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.reader.layout.Page
import reader.text.TextPainter
import util.DensityUtils

/**
 * The reading screen. ReaderActivity adds it with the arguments book_id, chapter_id (Int, 0 for
 * the chapter the reader stopped at), add_library, source_page and source_position. The book and
 * its chapters come from [viewModel]; each chapter it delivers is laid out with [textPainter]
 * (ChapterReadyBinder) and handed to the page view (ChapterReadyRenderer).
 */
class ReaderFragment : BaseFragment<ReaderBinding>() {

    val bookId: Int by lazy(BookIdInitializer(this))

    val chapterId: Int by lazy(ChapterIdInitializer(this))

    val sourcePage = lazy(SourcePageInitializer(this))

    val sourcePosition = lazy(SourcePositionInitializer(this))

    /** Whether the book should be put in the library when the reader leaves. */
    val addToLibrary = lazy(AddToLibraryLambda(this))

    val viewModel: BookReaderViewModel by lazy(BookReaderViewModelInitializer(this))

    val readerConfigViewModel: ReaderConfigViewModel by lazy(ReaderConfigViewModelLambda(this))

    val issueViewModel: IssueReportViewModel by lazy(IssueViewModelLambda(this))

    val rewardsViewModel: RewardsViewModel by lazy(RewardsViewModelLambda(this))

    val retainViewModel: RetainViewModel by lazy(RetainViewModelInitializer(this))

    /** Reports the reading time; its answer (ReportHandler) says when to report again. */
    val reportingViewModel: ReportingViewModel by lazy(ReportingViewModelInitializer(this))

    private var reportTimer: Disposable? = null

    /** Opens the chapter download screen; on return the pending chapter is loaded again. */
    val downloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.getCurrentChapter(pendingChapterId, 0L, false)
    }

    val textPainter: TextPainter by lazy(TextLayoutInitializer(this))

    @JvmField
    var stateHelper: DefaultStateHelper? = null

    @JvmField
    var bookmarkStateHelper: DefaultStateHelper? = null

    val mStateHelper: DefaultStateHelper
        get() = stateHelper!!

    val mBookmarkStateHelper: DefaultStateHelper
        get() = bookmarkStateHelper!!

    /** The catalog's state (loading, empty, error) in the drawer. */
    @JvmField
    var bookIndexStateHelper: DefaultStateHelper? = null

    val mBookIndexStateHelper: DefaultStateHelper
        get() = bookIndexStateHelper!!

    /** The chapter catalog in the drawer. */
    val mAdapter: ChapterIndexAdapter by lazy { ChapterIndexAdapter(requireContext(), textPainter.config) }

    /** The bookmark list in the drawer. */
    val mBookmarkAdapter: BookmarkAdapter by lazy { BookmarkAdapter(textPainter.config) }

    /** The reader turned past the last page of the book: the end page opens (StartEndActionHandler). */
    val reachEndSubject: PublishSubject<Unit> = PublishSubject.create()

    private var batteryTimeReceiver: BatteryTimeReceiver? = null

    /** Ends the keep-screen-on period after five idle minutes (FragmentTouchListener). */
    @JvmField
    val idleHandler = Handler(Looper.getMainLooper())

    @JvmField
    val idleRunnable = KeepScreenOffRunnable(this)

    // State the page, menu and dialog callbacks share.
    var currentChapterId = 0
    @JvmField
    var pendingChapterId = 0
    @JvmField
    var selectedText = ""
    var autoUnlock = false
    var unlockRequested = false
    /** A download of the book was asked for: the caching after an unlock takes its free chapters too. */
    var pendingDownload = false
    var pendingAddToLibrary = false
    var addToLibraryShown = false
    var showParagraphComments = true
    var subscriptionChanged = false
    @JvmField
    var exitRequested = false
    @JvmField
    var isDownloading = false
    var isChapterLoading = false
    var chapterListLoaded = false
    @JvmField
    var catalogSelected = false
    @JvmField
    var catalogPosition = 0
    var chapterLoaded = false
    var awaitingChapter = true
    var initialLocatePending = true
    var pageIndexOnLoad = 0
    var pageRendered = false
    var progressReported = false
    var currentPage = 0
    var readChapterCount = 0
    var chapterChangeCount = 0
    var isFromReadLog = false
    var lastReadTime = 0L
    var pendingChapterIndex = 0
    var shouldOpenReader = false
    var catalogPositioned = false
    /** Interstitial between chapters: mode "4" shows it every [interstitialInterval] chapters. */
    var interstitialMode = ""
    var interstitialInterval = 1
    val adManager: AdManager
        get() = AdManager.instance
    /** A reading task (rewards for reading) counts chapters and pages while it runs. */
    var readingTaskActive = false

    /** The free-reading time tooltip last opened from limitTime; a new tap replaces it. */
    @JvmField var limitTooltipLayer: per.goweii.anylayer.PopupLayer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderBinding =
        ReaderBinding.bind(inflater.inflate(R.layout.reader_fragment, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding
        currentChapterId = chapterId
        stateHelper = DefaultStateHelper(binding.readerStatus)
        bookmarkStateHelper = DefaultStateHelper(binding.bookmarkStatusLayout)
        binding.topPanel.setOnApplyWindowInsetsListener(WindowInsetsListener.instance)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.readerPageView.painter = textPainter
        binding.readerPageView.pageListener = ReaderPageListener(this)
        binding.readerPageView.pageEventListener = ReaderPageCallbacks(this)
        binding.toolbar.inflateMenu(R.menu.reader_menu)
        binding.toolbar.setOnMenuItemClickListener(ReaderMenuListener(this))
        mBookmarkAdapter.setOnItemClickListener(ReaderMenuListener(this))
        mBookmarkAdapter.setOnItemLongClickListener(BookmarkItemHandler(this))
        binding.readerSettingView.onSettingChangeListener = ReaderSettingListener(this)
        binding.readerSettingView.settingCallback = ReaderSettingsListener(this)
        // The panel marks the current choices, which applies the saved ones (the page turn is read here).
        binding.readerSettingView.setTextSize(textPainter.config.fontSize())
        binding.readerSettingView.setTextFont(viewModel.getFontType())
        binding.readerSettingView.setTheme(textPainter.config.themeName())
        binding.readerSettingView.setLineIndex(binding.readerSettingView.lineSpaces
            .indexOfFirst { DensityUtils.dpToPx(it) == textPainter.config.lineSpaceExtra }.takeIf { it >= 0 } ?: 3)
        binding.readerSettingView.setAnimation(GlobalPrefs.global2.getInt("flip_animation", 0))
        binding.readerSettingView.setBrightness(true) // the screen follows the system brightness at start
        bookIndexStateHelper = DefaultStateHelper(binding.readerCatalogState)
        binding.readerCatalog.adapter = mAdapter
        binding.bookmarksList.adapter = mBookmarkAdapter
        binding.readerAddToLibrary.setOnClickListener(ReaderViewClickListener(this, 0))
        // The catalog drawer: a chapter tap opens that chapter; the tabs switch catalog and bookmarks.
        binding.readerCatalog.onItemClickListener = FragmentItemClickListener(this)
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))
        binding.readerCatalogCurrentChapter.setOnClickListener(ReaderFragmentClickListener(this, 0))
        binding.readerCatalogPositionPointerTop.setOnClickListener(ReaderActionClickListener(this, 0))
        disposables.add(binding.tableContent.clicks().subscribe(TabContentListener(this)))
        disposables.add(binding.tableMark.clicks().subscribe(TableMarkListener(this)))
        mStateHelper.showLoading()

        val vm = viewModel
        disposables.addAll(
            vm.uiStateSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PageStateHandler(this)),
            // Laid out off the main thread, shown on it.
            vm.chapterItemSubject
                .doOnNext(ChapterReadyBinder(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ChapterReadyRenderer(this)(it)
                    if (it.direction == 0) preloadNeighbours()
                    // The chapter an unlock asked for has come unlocked: the book's status goes Empty,
                    // and SubscribeBookResultHandler caches the book (DownloadBookWorker).
                    if (unlockRequested && it.direction == 0) {
                        unlockRequested = false
                        if (it.unlockItem == null) {
                            pendingChapterIndex = it.chapterId
                            ViewModelActionRunnable(vm, 2).run()
                        }
                    }
                },
            vm.readLogSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReadLogHandler(this)),
            vm.paragraphCommentSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ParagraphCommentsReadyHandler(this)),
            vm.shieldIdsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShieldHandler(this)),
            vm.subscribeUpdateSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeIdsHandler(this)),
            vm.bookmarkSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookmarkListener(this)),
            // The chapter's marks follow the stored bookmarks (added or removed from the toolbar).
            vm.bookmarkSubject.filter(BookmarkReadyCheck(this)).map(BookmarkOrEmpty).map(BookmarkFilter(this))
                .map(BookmarkPositions).observeOn(AndroidSchedulers.mainThread())
                .filter { binding?.readerPageView?.chapterItem != null }
                .subscribe(ApplyBookmarkPositions(this)),
            // A chapter report is confirmed; the chapter itself is hidden through the shield list.
            vm.reportChapterResult.observeOn(AndroidSchedulers.mainThread()).subscribe {
                Toast.makeText(requireContext(), if (it) R.string.report_book_success else R.string.report_book_failed, Toast.LENGTH_SHORT).show()
            },
            // A reading reward claimed from the notice is confirmed.
            rewardsViewModel.actionSubject.filter(RewardsResultFilter).observeOn(AndroidSchedulers.mainThread()).subscribe {
                Toast.makeText(requireContext(), it.data?.desc, Toast.LENGTH_SHORT).show()
            },
            vm.chapterListSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(CatalogStateUpdater(this)),
            vm.cachedChapterIdsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(CachedIdsUpdater(this)),
            vm.addShelfResultSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookInLibListener(this)),
            vm.bookStatusSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeBookResultHandler(this)),
            reportingViewModel.resultSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportHandler(this)),
            // A burst of taps at the end opens the end page once.
            reachEndSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(StartEndActionHandler(this)),
        )
        disposables.add(
            vm.bookSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(BookSubscribeListener(this))
        )
    }

    override fun onStart() {
        super.onStart()
        // The page's battery level and clock follow the system broadcasts while visible.
        val receiver = BatteryTimeReceiver(this)
        requireContext().registerReceiver(
            receiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_TIME_TICK)
            }
        )
        batteryTimeReceiver = receiver
        lastReadTime = System.currentTimeMillis()
        // The reading-time reports start with the session; each answer sets the next (ReportHandler).
        startTimer(0)
    }

    override fun onStop() {
        resetTimer()
        batteryTimeReceiver?.let { requireContext().unregisterReceiver(it) }
        batteryTimeReceiver = null
        // The time read since the reader came to the front is stored and reported.
        val started = lastReadTime
        if (started > 0) {
            val seconds = ((System.currentTimeMillis() - started) / 1000).toInt()
            ReadingAnalysisService.start(requireContext(), (started / 1000).toInt(), seconds)
        }
        saveReadingProgress()
        super.onStop()
    }

    override fun onDestroyView() {
        resetTimer()
        idleHandler.removeCallbacksAndMessages(null)
        stateHelper = null
        bookmarkStateHelper = null
        bookIndexStateHelper = null
        super.onDestroyView()
    }

    /**
     * Loads the chapters before and after the one being read into the page view, so turning past
     * either end of it goes on without waiting.
     */
    fun preloadNeighbours() {
        val chapter = viewModel.mCurrentChapter
        chapter.prevChapter?.let { viewModel.preloadChapter(it.id, -1) }
        chapter.nextChapter?.let { viewModel.preloadChapter(it.id, 1) }
    }

    /** A tap in the middle of the page shows the reader's menus, or hides them. */
    fun handleAction() {
        val binding = binding ?: return
        val show = binding.topPanel.visibility != View.VISIBLE
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.topPanel.visibility = visibility
        binding.readerBottomPanel.visibility = visibility
        if (show) refreshBookmarkState()
    }

    /** The catalog row of [chapterId], or 0 when it is not listed. */
    fun findChapterIndex(chapterId: Int): Int = mAdapter.items.indexOfFirst { it.id == chapterId }.coerceAtLeast(0)

    /** Paragraph comment counts for a chapter arrived: they are drawn on the chapter's pages. */
    fun handleParagraphComments(counts: Pair<Int, Map<String, Int>>) {
        if (showParagraphComments) showCommentCounts(counts)
    }

    fun showCommentCounts(counts: Pair<Int, Map<String, Int>>) {
        val pageView = binding?.readerPageView ?: return
        listOfNotNull(pageView.chapterItem, pageView.prevChapter, pageView.nextChapter)
            .filter { it.index == counts.first }
            .forEach { chapter ->
                chapter.lineCommentCounts.clear()
                counts.second.forEach { (paragraph, count) ->
                    paragraph.toIntOrNull()?.let { chapter.lineCommentCounts[it] = count }
                }
            }
        pageView.refresh()
    }

    /** The picked paragraph's actions (a comment on it) at [y]: above the touch when [above], else below. */
    fun showSelectionPopup(above: Boolean, x: Float, y: Float, position: Int, text: String) {
        selectedText = text
        // The picked paragraph's pop-up over the page: its comment entry opens the comment editor
        // on that paragraph (after a log-in); a tap beside it closes it, and the highlight goes.
        val parent = mBinding.readerPageView.parent as ViewGroup
        val popup = layoutInflater.inflate(R.layout.reader_paragraph_popup, parent, false)
        val layer = per.goweii.anylayer.Layer(parent, popup).onVisibleChangeListener(ReaderLayerListener(this))
        popup.setOnClickListener { layer.dismiss() }
        popup.requireViewById<View>(R.id.pop_comment).also { it.y = y }.setOnClickListener {
            layer.dismiss()
            requireLoginOrRun(100, "reader", CommentDialogAction(this, position, text))
        }
        layer.show()
    }

    /**
     * The reading task counts the pages and chapters read (ReaderPageListener); the time read
     * goes out through ReadingAnalysisService when the reader stops.
     */
    fun updateReadingTask() {
        lastReadTime = lastReadTime.takeIf { it > 0 } ?: System.currentTimeMillis()
    }

    /** Stops the pending reading-time report. */
    fun resetTimer() {
        reportTimer?.dispose()
        reportTimer = null
    }

    /**
     * Once [delayMillis] have passed, stores the time read since [lastReadTime] (keyed by its start,
     * in seconds) and reports it; the rest of the session is counted from then.
     */
    fun startTimer(delayMillis: Long) {
        reportTimer = Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                val start = (lastReadTime / 1000).toInt()
                lastReadTime = System.currentTimeMillis()
                reportingViewModel.repository.saveReadingTime(start, (lastReadTime / 1000).toInt() - start)
                reportingViewModel.pageSubject.onNext(start)
            }
    }

    /** The sign-in prompt (code 5002) was confirmed: the login screen opens. */
    fun onDialogConfirmed() {
        LoginActivity.start(requireContext())
    }

    /** Moves the chapter progress bar of the menu to [progress]. */
    fun updateProgress(progress: Int) {
        binding?.readerSettingView?.progressSeek?.progress = progress
    }

    /**
     * The bookmark menu item is checked while the page on screen holds a bookmark: a marked text
     * position from the page's start up to the next page's (as the page draws its mark).
     */
    fun refreshBookmarkState() {
        val item = binding?.readerPageView?.chapterItem
        val page = item?.pages?.getOrNull(item.pageIndex) as? Page.TextPage
        val end = (item?.pages?.getOrNull(item.pageIndex + 1) as? Page.TextPage)?.offsetInText ?: Int.MAX_VALUE
        val marked = page != null && item.bookmarkPositions.any { it in page.offsetInText until end }
        binding?.toolbar?.menu?.findItem(R.id.reader_menu_more_bookmark)?.apply {
            isChecked = marked
            // The item shows as its word, which tells what a press does.
            setTitle(if (marked) R.string.reader_menu_bookmark_remove else R.string.reader_menu_bookmark)
        }
    }

    /** Hides the reader's menus (after a menu entry opened another screen or dialog), the more dialog among them. */
    fun closeMenu() {
        (parentFragmentManager.findFragmentByTag("IssueReportDialog") as? DialogFragment)?.dismiss()
        val binding = binding ?: return
        binding.topPanel.visibility = View.GONE
        binding.readerBottomPanel.visibility = View.GONE
    }

    /** The book went into the library from the reader's button: the button goes away. */
    fun onAddedToLibrary() {
        binding?.readerAddToLibrary?.visibility = View.GONE
    }

    /** Whether the reader sits inside another screen rather than its own ReaderActivity. */
    fun isEmbedded(): Boolean = activity !is ReaderActivity

    /** Whether a chapter is on the page. */
    fun hasContent(): Boolean = chapterLoaded

    fun setLoading(loading: Boolean) {
        isChapterLoading = loading
        binding?.readerLoadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showLoading(loading: Boolean) = setLoading(loading)

    /** Loads the book again from the start, e.g. from the error view's retry. */
    fun refreshContent() {
        chapterLoaded = false
        mStateHelper.showLoading()
        viewModel.reload()
    }

    /** Opens [chapterId] at the start, as the catalog and the read log do. */
    fun updateReadingChapter(chapterId: Int) {
        currentChapterId = chapterId
    }

    /**
     * Stores the chapter and the character position being read, so the book reopens there, and
     * counts the reading time since the last save.
     */
    fun saveReadingProgress() {
        val pageView = binding?.readerPageView ?: return
        val chapterId = pageView.chapterItem?.index ?: return
        val title = viewModel.loadedChapter?.takeIf { it.id == chapterId }?.name.orEmpty()
        (viewModel.bookRepository as BookDataRepository)
            .updateBookProgress(bookId, chapterId, title, pageView.getCurrentPosition().toInt(), null)
        lastReadTime = System.currentTimeMillis()
    }

    companion object {
        /** Pads the top panel below the status bar. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsets) {
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
    }
}
