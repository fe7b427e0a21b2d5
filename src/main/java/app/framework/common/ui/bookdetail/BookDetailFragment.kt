/*
 * Runs a book's detail screen. It reads the book id and optional ranking or recommendation keys
 * from the arguments, fills a four-column Epoxy grid through DetailController, and wires the
 * toolbar, read, library and gift buttons. BookDetailViewModel, ScoreViewModel and
 * ReportBookViewModel push results as Rx streams, which are observed on the main thread and
 * collected in disposables. Each stream feeds the controller, the views or a helper subscriber
 * that is given this fragment. Those helpers share the fragment's state: book, totalComments,
 * commentTotal and recommendData. onAttach must fill bookId before any view model is first used,
 * and onViewCreated builds the controller and state helper before it subscribes.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.animateImageResource
import app.ui.animateImageUrl
import app.framework.common.BaseFragment
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.gift.RewardView
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.comment.model.Comment
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.share.ShareDialogFragment
import app.ui.binding.BookDetailBinding2 as BookDetailBinding
import dialog.LoadingDialog
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.model.Book
import app.model.Recommend
import org.json.JSONObject
import resource.ResourceState

class BookDetailFragment : BaseFragment<BookDetailBinding>(), RewardView, ScreenAutoTracker {
  /**
   * Not assigned in this class. It is read for the toolbar title, the download launch and the
   * email subject, and each of those copes with null.
   */
  var book: Book? = null
  lateinit var controller: DetailController
  /**
   * Working copy of the loaded comments. Each comments emission replaces its contents, and a
   * successful vote replaces one entry by index.
   */
  val totalComments by lazy {
    ArrayList<Comment>()
  }
  /**
   * Total count from the last comments emission, reused when a vote result re-renders the list.
   */
  private var commentTotal = 0
  var bookId = "" //书籍id
  /**
   * getInt already returns 0 for a missing key, and the elvis covers missing arguments, so 0 means
   * no recommendation.
   */
  val recommendId by lazy {
    arguments?.getInt("recommend_id") ?: 0
  }
  /**
   * An empty value means no ranking. A non-blank value takes precedence over recommendId when
   * choosing the cached top books.
   */
  val rankType by lazy {
    arguments?.getString("rank_type") ?: ""
  }
  val sourcePage by lazy {
    val sourcePage =
      arguments?.getString("source_page") ?: "other"
    sourcePage
  }
  var selectedCommentId = ""
  var infringementReportDialog: BookInfringementReportDialog? = null
  /**
   * The factory receives bookId.toInt() on first access only, so bookId must already hold the
   * argument value by then.
   */
  val bookDetailViewModel by lazy {
    ViewModelProvider(this, BookDetailViewModel.Factory(bookId.toInt())).get(
        BookDetailViewModel::class.java)
  }
  val scoreViewModel by lazy {
    ViewModelProvider(this, ScoreViewModel.ViewModelFactory()).get(ScoreViewModel::class.java)
  }
  /**
   * Built from requireContext on first use, so only after attach. The two report-result streams
   * dismiss it if it is showing.
   */
  val loadingDialog by lazy {
    LoadingDialog(requireContext()).apply {
      message = getString(R.string.loading_message)
    }
  }

  val reportBookViewModel by lazy {
    ViewModelProvider(
        this,
        ReportBookViewModel.Factory()
    ).get(ReportBookViewModel::class.java)
  }

  val sensorsAnalyticsViewModel by lazy {
    ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(
        SensorsAnalyticsViewModel::class.java
    )
  }
  var recommendData: Recommend? = null
  var hasLoaded = false
  /**
   * An item counts as partially seen once 75 percent of it is visible. The tracker is attached in
   * onResume and detached in onPause, so impressions are only counted while the screen is in
   * front.
   */
  private val epoxyVisibilityTracker by lazy {
    EpoxyVisibilityTracker().apply {
      partialImpressionThresholdPercentage = 75
    }
  }
  private var stateHelper: DefaultStateHelper? = null
  /**
   * Throws if read before onViewCreated has assigned stateHelper.
   */
  val mStateHelper: DefaultStateHelper get() = stateHelper!!

  /**
   * Uses the same "details" name that getScreenUrl returns.
   */
  override fun getTrackProperties(): JSONObject {
    return JSONObject().put("\$title", "details")
  }

  override fun getScreenUrl() = "details"

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): BookDetailBinding {
    return BookDetailBinding.bind(
        inflater.inflate(
            R.layout.book_detail_2,
            container,
            false
        )
    )
  }

  /**
   * Runs before onViewCreated, so bookId is ready for the lazy view model. A missing key leaves it
   * empty.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      bookId = it.getString("book_id") ?: ""
    }
  }

  override fun onPause() {
    super.onPause()
    epoxyVisibilityTracker.detach(mBinding.bookDetailList)
  }

  override fun onResume() {
    super.onResume()
    epoxyVisibilityTracker.attach(mBinding.bookDetailList)
    // Runs on every resume, so the score refreshes after returning to the screen. A non-numeric id
    // searches with 0.
    scoreViewModel.searchScore(bookId.toIntOrNull() ?: 0)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Logged each time the view is created, with the book id string as the content id.
    AnalyticsRegistry.mFbLogger.logEvent(
        "fb_mobile_content_view",
        bundleOf(
            Pair("fb_content_type", "product"),
            Pair("fb_content_id", bookId),
            Pair("fb_currency", "USD")
        )
    )
    mBinding.toolbar.setNavigationOnClickListener {
      requireActivity().finish()
    }
    mBinding.toolbar.inflateMenu(R.menu.book_detail_menu)
    // Returning true consumes every menu click, including ids not handled below.
    mBinding.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.menu_book_detail_share -> bookDetailViewModel.requestShareInfo()
        R.id.menu_book_detail_report -> {
          // The dialog opens with the book's report options (InfringementReportSubscriber).
          reportBookViewModel.requestReportInfo(bookId.toInt())
        }
      }
      true
    }

    // Top books come from BookCache under rankType if set, otherwise under the recommend id as a
    // string. For example, recommendId 12 reads key "12". On a cache miss nothing is set.
    controller = DetailController().apply {
      setOnEpoxyItemClickedListener(BookDetailClickListener(this@BookDetailFragment))
      setOnBookItemVisibleChangeListener(BookItemSensorsHandler(this@BookDetailFragment))
      setOnBookItemFullVisibleChangeListener(RecommendSensorsHandler(this@BookDetailFragment))
      if (rankType.isNotBlank()) {
        BookCache.getBook(rankType)?.let {
          setTopBooks(it)
        }
      } else if (recommendId != 0) {
        BookCache.getBook(recommendId.toString())?.let {
          setTopBooks(it)
        }
      }
    }
    epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
    mBinding.bookDetailList.apply {
      // Keeps up to 20 off-screen item views so they are not rebound when scrolling back.
      setItemViewCacheSize(20)
      // Four spans per row. The controller's spanSizeLookup decides how many each model takes.
      val layoutManager = GridLayoutManager(requireContext(), 4).apply {
        spanSizeLookup = controller.spanSizeLookup
      }
      setLayoutManager(layoutManager)
      adapter = controller.adapter
      addItemDecoration(BookDetailItemDecoration())
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
          // Show the book name in the toolbar once the header has scrolled away
          mBinding.toolbar.title =
            if (layoutManager.findFirstVisibleItemPosition() > 0) book?.name else ""
        }
      })
    }
    mBinding.bookDetailAdd.isEnabled = true
    // The error view's retry requests the detail again. Binding to viewLifecycleOwner ties the
    // helper to the view, not to the fragment.
    stateHelper = DefaultStateHelper(mBinding.bookDetailListStatus).apply {
      setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      setErrorContent(getString(R.string.something_went_wrong)) {
        bookDetailViewModel.requestBookDetail()
      }
      this.bindLifecycle(viewLifecycleOwner)
    }
    // Opens the reader at chapter 0 with the "details" source tag.
    disposables.add(mBinding.bookDetailRead.clicks().subscribe {
      ReaderActivity.start(requireContext(), bookId.toInt(), 0, "details")
    })

    // isSelected mirrors the last bookFavorite emission, so the same button toggles between adding
    // and removing.
    disposables.add(mBinding.clAddLibrary.clicks().subscribe {
      if (mBinding.clAddLibrary.isSelected) {
        bookDetailViewModel.removeFromLibrary(bookId)
      } else {
        bookDetailViewModel.addToLibrary(bookId)
      }
    })
    // The dialog reports back to this fragment as RewardView, so showToast, showVoteCount and
    // showErrorMessage below handle its outcomes.
    disposables.add(mBinding.sendGift.clicks().subscribe {
      GiftsPackVoteFragmentDialog.newInstanceWithDefaults(bookId.toInt(), "details")
          .apply { setOnSendGiftSuccessListener(this@BookDetailFragment) }
          .show(childFragmentManager, "reward")
    })
    disposables.add(
        bookDetailViewModel.libraryFull.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // Only a true value shows the library-full toast. False emissions are ignored.
              if (it) {
                Toast.makeText(requireContext(), R.string.add_library_max, Toast.LENGTH_SHORT)
                    .show()
              }
            }
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.bookDetail.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // The detail goes through BookSubscriber first, then the add button is enabled and
              // the state view switches to content.
              BookSubscriber(this@BookDetailFragment)(it)
              mBinding.bookDetailAdd.isEnabled = true
              stateHelper?.showContent()
            }
    )
    disposables.add(
        bookDetailViewModel.comments.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // Each emission is the book's first comment page and replaces the list (a reload
              // after log-in sends it again). A copy is passed so later changes don't alter the
              // list the controller already holds.
              totalComments.clear()
              totalComments.addAll(it.data)
              commentTotal = it.total
              controller.setComments(ArrayList(totalComments), it.total)
            }
    )
    disposables.add(
        bookDetailViewModel.recommend.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // Kept for the click and sensors handlers, which receive this fragment.
              recommendData = it
              controller.setRecommend(it)
            }
    )
    disposables.add(
        bookDetailViewModel.bookFavorite.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              mBinding.clAddLibrary.isSelected = it
              // The label follows the same flag as isSelected, so text and toggle state stay in
              // step.
              mBinding.clAddLibrary.requireViewById<TextView>(R.id.book_detail_add_text).setText(if (it) R.string.detail_in_library else R.string.store_add_to_library)
            }
    )
    disposables.add(
        bookDetailViewModel.bookError.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              BookErrorSubscriber(this)(it)
            }
    )
    disposables.add(
        bookDetailViewModel.otherBooks.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              controller.setSameAuthorBooks(it)
            }
    )
    disposables.add(
        reportBookViewModel.reportResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // A successful report (Idle) also closes the report dialog. Any result dismisses the
              // loading dialog and shows a success or failure toast.
              if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
              }
              if (it.state == ResourceState.Idle) {
                infringementReportDialog?.dismiss()
              }
              Toast.makeText(
                  requireContext(),
                  if (it.state == ResourceState.Idle) R.string.report_book_success else R.string.report_book_failed,
                  Toast.LENGTH_SHORT
              ).show()
            }
    )
    disposables.add(
        reportBookViewModel.reportInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InfringementReportSubscriber(this)::invoke)
    )
    disposables.add(
        reportBookViewModel.reportCommentResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // Same handling as book reports, except that no dialog is closed.
              if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
              }
              Toast.makeText(
                  requireContext(),
                  if (it.state == ResourceState.Idle) R.string.report_book_success else R.string.report_book_failed,
                  Toast.LENGTH_SHORT
              ).show()
            }
    )
    disposables.add(
        bookDetailViewModel.voteResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // On success, the pair's index picks the entry to swap. For example, index 2
              // replaces the third comment before the whole list is handed to the controller again
              // with the stored total.
              if (it.state == ResourceState.Idle) {
                // data is (index, changed comment): the copy replaces the entry at that index.
                val (index, comment) = it.data!!
                totalComments[index] = comment
                controller.setComments(totalComments, commentTotal)
              } else {
                Toast.makeText(requireContext(), (it.state as? ResourceState.Error)?.message, Toast.LENGTH_SHORT).show()
              }
            }
            .subscribe()
    )
    // throttleFirst passes the first event and drops the rest for one second. Taps at 0, 400 and
    // 1200 ms let the 0 and 1200 ms taps through. The pair's two values go straight to vote.
    disposables.add(
        bookDetailViewModel.clickVoteProofread.hide()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              bookDetailViewModel.vote(it.first, it.second)
            }
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.shareInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // A share dialog opens only for Idle with non-null data. Errors show their message,
              // and other states are ignored.
              val shareInfo = it.data
              if (it.state == ResourceState.Idle && shareInfo != null) {
                ShareDialogFragment.newInstance(shareInfo.title, shareInfo.content, shareInfo.img, shareInfo.link)
                    .show(childFragmentManager, "share")
              } else if (it.state is ResourceState.Error) {
                Toast.makeText(requireContext(), (it.state as ResourceState.Error).message, Toast.LENGTH_SHORT).show()
              }
            }
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.rewardInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // The same stream is refreshed by refreshReward, after logins with code 777 and
              // after a gift vote.
              controller.setTopFans(it)
            }
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.deleteMessage.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DeleteMessageHandler(this)::invoke)
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.extension.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              controller.setBookExtension(it)
            }
            .subscribe()
    )
    disposables.add(
        bookDetailViewModel.deleteResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .subscribe()
    )
    disposables.add(
        scoreViewModel.observeScores()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // ScoreSubscriber sees every emission, errors included. The toast is added on top
              // for errors.
              ScoreSubscriber(this)(it)
              if (it.state is ResourceState.Error) {
                Toast.makeText(requireContext(), (it.state as ResourceState.Error).message, Toast.LENGTH_SHORT).show()
              }
            }
            .subscribe()
    )
    disposables.add(
        scoreViewModel.messageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // As above, SearchScoreSubscriber handles every emission and errors also get a
              // toast.
              SearchScoreSubscriber(this)(it)
              (it.state as? ResourceState.Error)?.let { e ->
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
              }
            }
            .subscribe()
    )
  }

  /**
   * Non-OK results and unlisted codes do nothing. Code 665 only adds to the library, while 666
   * also opens the download screen from chapter 0.
   */
  override fun onLoginResult(
    result: Intent?,
    requestCode: Int,
    resultCode: Int
  ) {
    // Continue the action that required the user to log in first
    when {
      requestCode == 665 && resultCode == Activity.RESULT_OK -> bookDetailViewModel.addToLibrary(
          bookId
      )
      requestCode == 777 && resultCode == Activity.RESULT_OK -> {
        bookDetailViewModel.refreshReward()
      }
      requestCode == 776 && resultCode == Activity.RESULT_OK -> {
        bookDetailViewModel.refreshAfterLogin()
      }
      requestCode == 666 && resultCode == Activity.RESULT_OK -> {
        bookDetailViewModel.addToLibrary(bookId)
        // The book name may still be null here if the detail has not arrived.
        ChapterDownloadActivity.launcher.start(
            requireContext(),
            bookId.toInt(),
            0,
            book?.name
        )
      }
    }
  }

  /**
   * Shows no Toast. msg goes to animateImageUrl, which plays it in the gift success frame.
   */
  override fun showToast(msg: String) {
    mBinding.giftSuccessFrame.let { frame ->
      mBinding.giftSuccessImage.let { imageView ->
        animateImageUrl(frame, imageView, msg, this@BookDetailFragment)
      }
    }
  }

  override fun showVoteCount(count: Int) {
    mBinding.giftSuccessFrame.let { frame ->
      mBinding.giftSuccessImage.let { imageView ->
        animateImageResource(
            frame, imageView, count, this@BookDetailFragment
        )
      }
    }
    // Refreshes the reward data so the top fans section picks up the new vote.
    bookDetailViewModel.refreshReward()
  }

  override fun showErrorMessage(msg: String) {
    mBinding.giftSuccessFrame.let { frame ->
      mBinding.giftSuccessImage.let { imageView ->
        animateImageResource(
            frame, imageView, R.drawable.ic_gift_vote_ticket_num,
            this@BookDetailFragment
        )
      }
    }
    // The message is not shown as text here; it goes to the controller's extension section.
    msg.let { controller.updateExtension(it) }
  }

  // Entry points the list's click listener (BookDetailClickListener) calls.
  fun runAfterLogin(requestCode: Int, action: () -> Unit) = requireLoginOrRun(requestCode, null, action)

  /**
   * Delegates to runAfterLogin, so both names end in the three-argument call with a null second
   * argument.
   */
  fun requireLoginOrRun(requestCode: Int, action: () -> Unit) = runAfterLogin(requestCode, action)

  /**
   * Each call builds a new action object for the given fragment, position and comment and runs it
   * at once.
   */
  fun likeComment(position: Int, comment: Comment) = AddLikeAction(this, position, comment)()

  fun writeComment() = OpenCommentAction(this)()

  /**
   * Runs the same action as writeComment.
   */
  fun openCommentEditor() = OpenCommentAction(this)()

  fun onDeleteComment(position: Int, comment: Comment) = DeleteCommentAction(this, position, comment)()

  fun reportComment(commentId: Int) = CommentReportDialogOpener(this, commentId)()

  /**
   * Opens a mail composer addressed to the given email. The subject is the book name, or the id if
   * the detail has not loaded.
   */
  fun sendReportEmail(email: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, book?.name ?: bookId))
  }

  companion object
}
