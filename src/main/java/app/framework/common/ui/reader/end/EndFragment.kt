package app.framework.common.ui.reader.end

import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ScoreViewModel
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardView
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.dialog.end.RateDialog
import app.framework.common.widgets.DefaultStateHelper
import dialog.LoadingDialog
import com.ficcaopop.com.R
import app.util.ErrorMessages
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.animateImageResource
import app.ui.animateImageUrl
import group.deny.app.util.ShareHelper
import io.reactivex.disposables.CompositeDisposable
import resource.Resource
import resource.ResourceState
import org.json.JSONObject
import app.ui.binding.BookEndBinding
import app.model.DedicatedData
import app.model.LastPageBookInfo

class EndFragment : BaseFragment<BookEndBinding>(), RewardView, ScreenAutoTracker {

    /**
     * Reads the book id from the fragment arguments once, on first use. A missing arguments Bundle
     * gives 0, and so does a missing "book_id" key, because Bundle.getInt defaults to 0.
     */
    private val mBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    /**
     * Scoped to this fragment and built through a factory that receives mBookId, so the view
     * model's streams are all for this one book. Being lazy, it is first created when
     * onViewCreated subscribes to its subjects.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            EndViewModel.Factory(mBookId)
        ).get(EndViewModel::class.java)
    }

    /**
     * Inflates without attaching (false), and the fragment machinery adds the returned root to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookEndBinding {
        return BookEndBinding.bind(
            inflater.inflate(
                R.layout.read_end_fragment,
                container,
                false
            )
        )
    }

    /**
     * Screen name reported to the analytics tracker, and also passed as screenUrl to the show
     * timers below.
     */
    override fun getScreenUrl(): String {
        return "reader_end"
    }

    /**
     * The backslash escapes Kotlin's template sign, so the property key is literally "$title".
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "reader_end")
    }

    /**
     * Fetched with searchScore each time a book arrives; its observeScores stream decides whether
     * the rating dialog opens.
     */
    private val mScoreViewModel by lazy {
        ViewModelProvider(
            this,
            ScoreViewModel.ViewModelFactory()
        ).get(ScoreViewModel::class.java)
    }

    /**
     * Runs the exposure timers for the recommended book shown at the bottom of the page.
     */
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }


    private val controller by lazy { EndController() }

    /**
     * Needs an attached context on first access, which holds because it is only touched from the
     * share stream while the view exists.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }

    /**
     * This and the next two methods are the RewardView callbacks; the fragment hands itself to
     * setOnSendGiftSuccessListener in the gift dialogs. All three animate into the same
     * giftSuccessFrame and giftSuccessImage pair.
     */
    override fun showVoteCount(count: Int) {
        animateImageResource(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            count,
            this
        )
    }

    /**
     * Animates the fixed ic_gift_vote_ticket_num drawable rather than text.
     */
    override fun showErrorMessage(message: String) {
        animateImageResource(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,
            this
        )
    }

    /**
     * Plays the success animation with an image loaded from the given url instead of showing a
     * toast.
     */
    override fun showToast(url: String) {
        animateImageUrl(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            url,
            this
        )
    }

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: DefaultStateHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishes the whole reader activity, not just this fragment.
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Bound to the view lifecycle, not the fragment's, so it follows the view being destroyed
        // and recreated; it switches to content when the first book arrives.
        mStateHelper = DefaultStateHelper(mBinding.bookEndListStatus).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {

            }
        }
        mBinding.bookEndList.layoutManager =
            LinearLayoutManager(requireContext())
        mBinding.bookEndList.adapter = controller.adapter
        // A row that comes in above the first one (the book's status, when its answer comes after
        // the others) is scrolled to, as the top of the page; otherwise the list keeps its first row.
        controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) mBinding.bookEndList.scrollToPosition(0)
            }
        })
        // hide() exposes each subject as a plain Observable, so the fragment only reads here.
        // observeOn moves delivery to the main thread before any view is touched.
        val book = mViewModel.bookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { book ->
                mBinding.toolbar.setTitle(book.name)
                mStateHelper.showContent()
                controller.setBook(book)
                // Asks for the score on every book emission, so the rating check below can run
                // more than once if the book is emitted again.
                mScoreViewModel.searchScore(mBookId)
            }
            .subscribe()
        val lastPageBookInfo = mViewModel.lastPageBookInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                controller.setLastPageBookInfo(it)
            }
            .subscribe()
        val dedicatedData = mViewModel.dedicatedDataSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                controller.setDedicatedData(it)
            }
            .subscribe()
        // Idle with data shows the Read Now button and marks only index 0 as enabled, making the
        // first recommended book the selected one. Empty and Error hide the button, and Loading
        // leaves the UI as it is.
        val recommend = mViewModel.endPageListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (val state = it.state) {
                    ResourceState.Idle -> {
                        mBinding.readNow.visibility = View.VISIBLE
                        val data = it.data
                        if (data != null) {
                            data.forEachIndexed { i, endPageBook ->
                                endPageBook.enabled = i == 0
                            }
                            controller.setRecommend(data)
                            controller.setEndPageBook(data[0])
                            // Starts the exposure timers for the initially selected book at
                            // position 0, with both timers tagged with the same "10001" id.
                            saViewModel.startOrCancelBookShowTimer(
                                true,
                                screenUrl,
                                ItemSensorData(
                                    data[0].bookId.toString(), 0, 0, recommendId = "10001"
                                )
                            )
                            saViewModel.startOrCancelRecommendShowTimer(true, "10001", screenUrl, 0)
                        }
                    }
                    ResourceState.Empty -> {
                        mBinding.readNow.visibility = View.GONE
                    }
                    is ResourceState.Error -> {
                        mBinding.readNow.visibility = View.GONE
                        Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
        // Feeds the share flow started by click id 20. Loading shows the dialog; Idle dismisses it
        // and opens the system share with the returned title, content, image and link; Error
        // dismisses it and shows a toast.
        val shareInfo = mViewModel.shareInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    is ResourceState.Loading -> {
                        mLoadingDialog.show()
                    }
                    is ResourceState.Idle -> {
                        mLoadingDialog.dismiss()
                        it.data?.run {
                            ShareHelper.shareText(requireContext(), title, content, img, link)
                        }
                    }
                    is ResourceState.Error -> {
                        mLoadingDialog.dismiss()
                        Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        // Idle means the like went through and shows like_success; Error shows the mapped message.
        val message = mViewModel.voteLikeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    is ResourceState.Error -> {
                        Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT).show()
                    }
                    ResourceState.Idle -> {
                        Toast.makeText(requireContext(), resources.getString(R.string.like_success), Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        // Receives the outcome of the prize claim from click id 22. Success lets the controller
        // show the prize as claimed.
        val prizeMessage = mViewModel.couponPrizeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    is ResourceState.Idle -> {
                        controller.prizeSuccess()
                    }
                    is ResourceState.Error -> {
                        Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        val rateDia = mScoreViewModel.observeScores()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Opens the rating dialog only when the score request has finished (Idle) and the
                // user has not scored this book yet. It uses the parent fragment manager so the
                // dialog is not nested in this fragment.
                if (it.state == ResourceState.Idle && !it.data!!.isScore) {
                    RateDialog().apply {
                        arguments = Bundle().apply {
                            putInt("book_id", mBookId)
                        }
                    }.run {
                        show(this@EndFragment.parentFragmentManager, null)
                    }
                }
            }
            .subscribe()
        // Every view-bound subscription is gathered here so that disposing the container stops
        // them all together.
        disposables.addAll(
            book,
            lastPageBookInfo,
            dedicatedData,
            recommend,
            shareInfo,
            message,
            prizeMessage,
            rateDia
        )
        // Epoxy rows report clicks by numeric id. The model argument carries the row's data, and s
        // carries the selected index for id 1.
        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(id: Int, model: Any?, s: String?, sensorData: ItemSensorData?) {
                when (id) {
                    // Gift pack dialog with the default tab
                    18 -> {
                        requireLogin(sourcePage = "reader_end") {
                            GiftsPackVoteFragmentDialog.newInstance(
                                mBookId,
                                "reader_end",
                                true
                            ).run {
                                setOnSendGiftSuccessListener(this@EndFragment)
                                show(this@EndFragment.childFragmentManager, null)
                            }
                        }
                    }
                    // Gift pack dialog opened on tab 2
                    19 -> {
                        requireLogin(sourcePage = "reader_end") {
                            GiftsPackVoteFragmentDialog.newInstance(
                                mBookId,
                                "reader_end",
                                true,
                                2
                            ).run {
                                setOnSendGiftSuccessListener(this@EndFragment)
                                show(this@EndFragment.childFragmentManager, null)
                            }
                        }
                    }
                    // Share
                    20 -> {
                        // Emits Loading first so the dialog appears before the request starts. The
                        // result then goes back through the same subject to the observer above,
                        // and both callbacks are empty because the doOn handlers already publish
                        // the outcome.
                        mViewModel.shareInfoSubject.onNext(Resource(ResourceState.Loading))
                        // The request is kept in the view model's composite rather than the
                        // fragment's, so it is tied to the view model rather than to this view.
                        val disposable = mViewModel.profileRepository.getShelfItems(1, mViewModel.bookId)
                            .doOnSuccess {
                                mViewModel.shareInfoSubject.onNext(Resource(ResourceState.Idle, it))
                            }
                            .doOnError {
                                mViewModel.shareInfoSubject.onNext(
                                    Resource(ResourceState.Error(0, it.message ?: ""))
                                )
                            }
                            .subscribe({}, {})
                        mViewModel.compositeDisposable.add(disposable)
                    }
                    // Follow or unfollow the author
                    21 -> {
                        if (model is LastPageBookInfo) {
                            // Toggles follow state: followStatus 1 becomes 0, and any other value
                            // becomes 1, so 0 gives 1.
                            val status = if (model.followStatus == 1) 0 else 1
                            val disposable = mViewModel.profileRepository.followAuthor(
                                model.userId,
                                status
                            ).subscribe({}, {})
                            mViewModel.compositeDisposable.add(disposable)
                            // The row is updated at once, without waiting for the request; a
                            // failed request is swallowed by the empty error callback.
                            controller.updateFollow(status)
                        }
                    }
                    // Dedicated event: open the book or claim the prize
                    22 -> {
                        if (model is DedicatedData) {
                            // A selected event opens its book in a new reader, with source
                            // position "1". Otherwise the coupon prize is claimed, and the result
                            // flows through couponPrizeSubject.
                            if (model.selected) {
                                ReaderActivity.start(
                                    requireContext(),
                                    model.book.bookId,
                                    source = "reader_end",
                                    sourcePosition = "1"
                                )
                            } else {
                                val disposable = mViewModel.bookRepository.getDedicatedCouponPrize(
                                    model.event.eventId,
                                    model.event.prizeId
                                )
                                    .doOnSuccess {
                                        mViewModel.couponPrizeSubject.onNext(Resource(ResourceState.Idle, true))
                                    }
                                    .doOnError {
                                        mViewModel.couponPrizeSubject.onNext(
                                            Resource(ResourceState.Error(0, it.message ?: ""))
                                        )
                                    }
                                    .subscribe({}, {})
                                // Unlike the share and follow requests, this one is held in the
                                // fragment's own disposables.
                                disposables.add(disposable)
                            }
                        }
                    }
                    // Switch the selected recommended book
                    1 -> {
                        // Returns from onClick entirely when the controller has no list yet.
                        val recommend = controller.getRecommend() ?: return
                        // The index comes as text; null means 0. For example, s = "2" enables only
                        // the third book and selects it. Text that is not a number makes toInt
                        // throw NumberFormatException.
                        val index = (s ?: "0").toInt()
                        recommend.forEachIndexed { i, endPageBook ->
                            endPageBook.enabled = i == index
                        }
                        controller.setRecommend(recommend)
                        controller.setEndPageBook(recommend[index])
                        // Restarts the book exposure timer for the newly selected book, with the
                        // index used as both position values.
                        saViewModel.startOrCancelBookShowTimer(
                            true,
                            screenUrl,
                            ItemSensorData(
                                recommend[index].bookId.toString(), index, index, recommendId = "10001"
                            )
                        )
                    }
                }
            }
        })
        // Each tap reads the selected recommended book at tap time. With no book selected the tap
        // does nothing; otherwise the reader opens at the controller's continue chapter, or at
        // chapter 0 when there is none.
        val readNow = mBinding.readNow.clicks()
            .doOnNext {
                val endPkBookId = controller.getEndPageBookId() ?: return@doOnNext
                requireContext().run {
                    startActivity(
                        ReaderActivity.createIntent(
                            this,
                            endPkBookId.toInt(),
                            controller.getContinueChapterId() ?: 0,
                            "reader_end",
                            "1"
                        )
                    )
                }
            }
            .subscribe()
        // Added to the same container as the streams above, so it is cleared together with them.
        disposables.addAll(readNow)
    }

    companion object
}
