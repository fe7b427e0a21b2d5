/*
 * Shows a recommendation popup as a centered dialog with a horizontal, snapping list of the books
 * in a Recommend, and reports its shows and clicks to SensorsAnalytics. onViewCreated connects the
 * RecyclerView to a lazily built Epoxy controller and gives it the recommend. It also subscribes
 * to two view-model subjects: selected ids refresh the controller, and duplicate events raise a
 * toast. Item clicks either add a book to the library through the view model, or cache pager info
 * in BookCache and open BookDetailActivity. Subscriptions share one CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package app.framework.common.ui.library.dialog

import android.widget.Toast
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookCache
import app.framework.common.ui.bookdetail.FunctionConsumer
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.library.RecommendDialogViewModel
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Book
import app.model.Recommend
import app.ui.GravitySnapHelper
import app.ui.binding.RecommendBookListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable

class LibraryRecommendDialog(private val recommend:Recommend) : DialogFragment() {

    /**
     * The system builds a recreated dialog empty. The recommend isn't kept, so that dialog closes
     * (onViewCreated).
     */
    constructor() : this(Recommend("", emptyList(), 0, 0L, 0))

    /**
     * Cleared rather than disposed in onDestroyView, so the container stays usable and a recreated
     * view can add new subscriptions to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Overwritten on each detail click with the pager info last put into BookCache.
     */
    private var bookshelfData:BookDetailViewPagerInfo? = null
    private lateinit var mBinding: RecommendBookListBinding

    /**
     * The factory gets recommend.data, so an instance made by the no-arg constructor builds its
     * view model from an empty list; the provider is scoped to this fragment.
     */
    private val mViewModel:RecommendDialogViewModel by lazy {
        val factory = RecommendDialogViewModel.BooksViewModelFactory(recommend.data)
        ViewModelProvider(this,factory).get(RecommendDialogViewModel::class.java)
    }
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(
                SensorsAnalyticsViewModel::class.java
            )
    }
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
    /**
     * First built when onViewCreated sets the adapter, so a restored dialog that dismisses early
     * never creates it.
     */
    private val controller: RecommendDialogController by lazy {
        RecommendDialogController().apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(
                    bindId: Int,
                    item: Any?,
                    position: String?,
                    sensorsData: ItemSensorData?
                ) {
                    // bindId 12 adds a book to the library and 1 opens its detail page; any other
                    // id skips both and only reaches the popup-click tracking below.
                    when (bindId) {
                        12 -> {
                            if (item is Book) {
                                mViewModel.addToLibrary(item.id)
                                AnalyticsRegistry.registerBookId(item.id.toString())
                                SensorsAnalytics.trackAddToLibrary(
                                    item.id.toString(),
                                    item.status.toString(),
                                    true,
                                    "0"
                                )
                            }
                        }
                        1 -> {
                            if (item is Pair<*, *>) {
                                // The pair must hold a Book then a Recommend; any other types make
                                // these casts throw ClassCastException.
                                val book = item.first as Book
                                // This local shadows the dialog's recommend, so the top books and
                                // cache key come from the clicked item's Recommend.
                                val recommend = item.second as Recommend
                                val bookId = book.id.toString()
                                // A Recommend with three books yields three BookDetailTopBook
                                // entries in the same order; a book with no cover gets an empty
                                // vert.
                                val topBooks = recommend.data.map {
                                    BookDetailTopBook(
                                        vert = it.cover?.vert.orEmpty(),
                                        id = it.id
                                    )
                                }
                                bookshelfData = BookDetailViewPagerInfo(bookId, topBooks = topBooks)
                                // The pager info is cached under the recommend id before the
                                // navigation call below.
                                BookCache.putBook(
                                    recommend.id.toString(),
                                    bookshelfData
                                )
                                BookDetailActivity.navigator.start(
                                    requireContext(),
                                    book.id.toString(),
                                    "popup"
                                )
                                // Missing sensor data reports both indexes as 0.
                                SensorsAnalytics.trackItemClick(
                                    sensorsData?.indexInGroup ?: 0,
                                    sensorsData?.indexInPage ?: 0,
                                    recommend.id.toString(),
                                    page = "popup",
                                    bookId = book.id.toString()
                                )
                            }
                        }

                    }
                    // Runs after every click whatever the bindId, and uses the dialog's own
                    // recommend field, not the shadowing local.
                    SensorsAnalytics.trackPopupClick(recommend.id.toString(),
                        "1",
                        "init_bookshelf","","")
                }
            })

            // Visibility changes start or cancel show timers in saViewModel, all tagged with the
            // "popup" page.
            setOnBookItemVisibleChangeListener  { show, sensorData ->
                saViewModel.startOrCancelBookShowTimer(
                    show,
                    "popup",
                    sensorData
                )
            }

            setOnBookItemFullVisibleChangeListener { recommendId, show, position ->
                saViewModel.startOrCancelRecommendShowTimer(
                    show,
                    recommendId,
                    "popup",
                    position
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog window adds the root itself.
        mBinding =
            RecommendBookListBinding.bind(
                inflater.inflate(R.layout.dialog_user_action_type6, container, false)
            )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists: full screen width and content height,
        // with a transparent background so only the layout's own drawing shows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the list, tracking and subscriptions unset, so nothing runs
        // against the empty recommend.
        if (savedInstanceState != null) return dismiss()

        // A card counts as partially seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.rvRecommendBookList)
        mBinding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = controller.adapter
        }
        mBinding.rvRecommendBookList.addItemDecoration(SpacingItemDecoration())

        // Snaps the horizontal list so that a card settles in the center after a scroll.
        val snap = GravitySnapHelper(Gravity.CENTER, true)
        snap.attachToRecyclerView(mBinding.rvRecommendBookList)

        // The show event is tracked once per fresh dialog, right after the controller gets its
        // data.
        controller.setData(recommend)
        SensorsAnalytics.trackPopupShow(recommend.id.toString(),
            "1",
            "init_bookshelf","","")
        mBinding.btnClose.setOnClickListener(
            ViewClickDispatcher(
                this,
                10
            )
        )

        // hide() exposes the subject only as an Observable; observeOn moves updates to the main
        // thread before the controller is touched.
        val bookIdsSubject = mViewModel.selectedIdsSubject
        disposables.add(
            bookIdsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { ids: List<Int> ->
                    controller.setBookIds(ids)
                }
                .subscribe()
        )

        // Every event shows the toast, whatever its Boolean value.
        val libraryFullSubject = mViewModel.duplicateSubject
        disposables.add(
            libraryFullSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _: Boolean ->
                    Toast.makeText(requireContext(), getString(R.string.library_book_full), Toast.LENGTH_SHORT).show()
                }
                .subscribe()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With these two calls, a tap outside the window closes the dialog.
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

}
