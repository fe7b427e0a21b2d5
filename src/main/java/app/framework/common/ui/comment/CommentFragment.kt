/*
 * Shows one book's comment list with paging, sorting, likes, reports and deletion. User actions
 * call CommentViewModel methods or push into its voteSubject, and results come back through the
 * view model's subjects. onViewCreated subscribes to those subjects on the main thread and passes
 * the results to onCommentsLoaded, onVoteResult and onDeleteMessage. Those handlers, the sort
 * popup and the refresh paths share sortType, firstPage, commentTotal and the adapter's rows.
 * bookId must be read from the arguments in onAttach before viewModel is first used, because the
 * factory parses it as an Int.
 */
package app.framework.common.ui.comment

import app.offline.H5Config
import com.jakewharton.rxbinding3.view.clicks
import app.util.ErrorMessages
import util.DensityUtils
import android.widget.Toast
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.RangeChangeListener
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.widgets.DefaultStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.BookCommentsBinding
import app.comment.model.Comment
import group.deny.highlight.Highlight
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin
import app.model.Book
import app.model.Message
import app.model.Pagination
import org.json.JSONObject
import app.ui.refresh.SwipeRefreshObservable
import resource.Resource
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Implements ScreenAutoTracker so analytics records this screen under the fixed name
 * "comment_all", which also serves as the "$title" property.
 */
class CommentFragment : BaseFragment<BookCommentsBinding>(), ScreenAutoTracker {
    /**
     * Server-reported total from the last Idle page; it is lowered by one for each matched delete
     * and fills the header count.
     */
    private var commentTotal: Int = 0

    /**
     * Reassigned each time the sort button is clicked; the option rows dismiss the popup through
     * this field.
     */
    lateinit var popWindow: Highlight
    private var book: Book? = null
    private val adapter: CommentListAdapter by lazy { CommentListAdapter() }
    companion object {
        private const val BOOK_ID = "book_id"
        /**
         * sortType 1 pairs with the comment_liked label and 0 with comment_latest, both in the
         * header text and in the popup order.
         */
        private const val FIRST_POST = 1
        private const val LATEST_POST = 0
    }

    /**
     * Gives the accent color for the active sort option and the dark gray color for the other
     * option in the popup.
     */
    fun getSortColor(select:Boolean): Int {
        return if (select) {
            ContextCompat.getColor(requireContext(), R.color.colorAccent)
        } else {
            ContextCompat.getColor(requireContext(), R.color.color_333333)
        }
    }
    /**
     * Set to true by every reset path. onCommentsLoaded reads it to replace the list and scroll to
     * the top, then clears it.
     */
    var firstPage = true
    private var bookId = ""
    var sortType = FIRST_POST
    /**
     * The factory reads bookId only when viewModel is first accessed, so BOOK_ID must already hold
     * a numeric string by then.
     */
    val viewModel: CommentViewModel by viewModels {
        CommentViewModel.CommentViewModelFactory(bookId.toInt())
    }
    private lateinit var stateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookCommentsBinding {
        return BookCommentsBinding.inflate(inflater, container, false)
    }

    /**
     * The row is taken from adapter.data at the tapped position, and the tapped child's id picks
     * the action.
     */
    fun onCommentItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val item = adapter.data[position] as Comment
        when (view?.id) {
            R.id.comment_item_like_num -> {
                // The network is checked before login so that an offline like tap only shows a
                // toast.
                if (!H5Config.isNetworkAvailable(context)) {
                    Toast.makeText(context, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                    return
                }
                // Request code 666 is the one onActivityResult checks; a RESULT_OK there clears
                // the list and reloads it. When already logged in, the (position, comment) pair
                // goes to voteSubject, which is throttled below.
                requireLoginOrRun(666) {
                    viewModel.voteSubject.onNext(position to item)
                }
            }
            R.id.comment_report -> {
                // The report callback takes the comment's id, not its position, so later changes
                // to the list do not alter which comment is reported.
                val commentId = item.id
                requireLoginOrRun(666) {
                    CommentReportDialog().apply {
                        onIssueSelected = { issue ->
                            viewModel.reportComment(commentId, issue)
                        }
                    }.show(childFragmentManager, null)
                }
            }
            // Deletion is confirmed first. Its outcome comes back through replyStateSubject, and
            // onDeleteMessage checks the id again before it removes the row.
            R.id.comment_delete -> {
                CommonTwoDialog.newInstance(
                    getString(R.string.comment_delete_title),
                    getString(R.string.comment_delete_desc),
                    null,
                    getString(R.string.delete_cap),
                ).apply {
                    onRightClick = {
                        viewModel.deleteComment(position, item.id)
                    }
                }.show(childFragmentManager, "DeleteCommentDialog")
            }
        }
    }

    /**
     * Asks for the next page with the current sort. Because firstPage is false and the adapter is
     * loading, onCommentsLoaded appends these rows.
     */
    private fun onLoadMore() {

        viewModel.loadComments(false, sortType)
    }
    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so the key is the literal text "$title".
        return JSONObject().put("\$title", getScreenUrl())
    }

    override fun getScreenUrl(): String {
        return "comment_all"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // firstPage is not set here. The first reloaded page still replaces the rows because
            // the adapter is not in a load-more state.
            adapter.data.clear()
            viewModel.resetAndReload(sortType)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = this.arguments
        if (bundle != null) {
            // With no arguments, bookId stays empty.
            bookId = bundle.getString(BOOK_ID).orEmpty()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.apply {
            // The adapter is created once per fragment instance but the view can be rebuilt, so
            // rows from an earlier view are dropped.
            data.clear()
            mBinding.commentListRefresh.scrollUpChild = mBinding.commentListRv
            mBinding.commentListRv.adapter = this

            mBinding.commentListRv.layoutManager = LinearLayoutManager(context)
            setOnItemChildClickListener(::onCommentItemChildClick)

            setOnLoadMoreListener(::onLoadMore, mBinding.commentListRv)
        }
        // The header label starts from the current sortType: 1 shows comment_liked and any other
        // value shows comment_latest.
        mBinding.rightSelect.text = if (sortType == 1) {
            getResources()?.getString(R.string.comment_liked)
        } else {
            getResources()?.getString(R.string.comment_latest)
        }

        // state view
        stateHelper = DefaultStateHelper(mBinding.commentListState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.ic_book_detail_comment_empty, getString(R.string.there_is_nothing))
            // The retry passes true and no sort type, while load-more passes false together with
            // sortType.
            setErrorContent(getString(R.string.something_went_wrong)) {
                viewModel.loadComments(true)
            }
        }

        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsedAppBar)
        mBinding.topPanel.addOnOffsetChangedListener(CommentAppBarListener(this))
        // Each click builds a fresh popup. The arrow icon stays selected while the popup is open
        // and is cleared on an option click or on dismiss.
        disposables.add(mBinding.sortRightLl.clicks().subscribe {
            mBinding.rightSelectIc.isSelected = true
            popWindow = Highlight(this@CommentFragment).apply {
                interceptBackPressed()
                needAnchorTipView()
                setHighlightParameter {
                    GuideBuilder().apply {
                        anchorView = mBinding.sortRightLl
                        val textList= listOf<String>(
                            getResources().getString(R.string.comment_liked),
                            getResources().getString(R.string.comment_latest),
                        )
                        layoutView = layoutInflater.inflate(R.layout.ranking_pop_select_right, null).apply {
                            findViewById<LinearLayout>(R.id.ranking_pop_view)?.let { layout ->
                                layout.removeAllViews()
                                // Each option is a TextView. The last one gets 20dp of bottom
                                // padding and the others 10dp.
                                textList.forEachIndexed { index, text ->
                                    val view = layoutInflater.inflate(R.layout.ranking_pop_item_tab, layout, false) as TextView
                                    if (index == textList.size - 1){
                                        view.setPadding(0, DensityUtils.dpToPx(10),0, DensityUtils.dpToPx(20))
                                    }else{
                                        view.setPadding(0, DensityUtils.dpToPx(10),0, DensityUtils.dpToPx(10))
                                    }
                                    view.text = text
                                    // The current sort is highlighted: sortType 1 colors index 0
                                    // (liked), and sortType 0 colors index 1 (latest).
                                    if (sortType== 1) {
                                        view.setTextColor(getSortColor(index == 0))
                                    }
                                    if (sortType==0){
                                        view.setTextColor(getSortColor(index != 0))
                                    }
                                    view.setOnClickListener {
                                        popWindow.dismiss()
                                        // Index 0 maps to FIRST_POST (1) and index 1 to
                                        // LATEST_POST (0), matching the label order above.
                                        sortType = if (index==0){
                                            FIRST_POST
                                        }else{
                                            LATEST_POST
                                        }
                                        viewModel.resetAndReload(sortType)
                                        // The result is delivered through observeOn(mainThread),
                                        // so it is handled later on the main thread. This flag is
                                        // therefore set before onCommentsLoaded sees the new first
                                        // page.
                                        firstPage = true
                                        mBinding.rightSelect.text = text
                                        mBinding.rightSelectIc.isSelected = false
                                    }
                                    layout.addView(view)
                                }
                            }
                        }
                        constraints = GuideConstraints.TopToBottomOfAnchor + GuideConstraints.EndToEndOfAnchor
                        margin = GuideMargin(0, DensityUtils.dpToPx(13), 0, 11)
                    }
                }
                // Also resets the arrow when the popup closes without an option being picked.
                impl.onDismissCallback = {
                    mBinding.rightSelectIc.isSelected = false
                }
            }
            popWindow.show()
        })

        disposables.add(mBinding.addComment.clicks().subscribe {
            requireLoginOrRun {
                // The dialog's listener ignores the first and last values it receives.
                CommentDialogFragment.createForBook(bookId.toInt()).apply {
                    // A comment posted here reloads the list, as a pull to refresh does.
                    listener = object : RangeChangeListener {
                        override fun onRangeChanged(first: Int, last: Int) {
                            viewModel.resetAndReload(sortType)
                            firstPage = true
                        }
                    }
                }.show(childFragmentManager, "CommentDialogFragment")
            }
        })

        // Pull-to-refresh reloads with the current sort and marks the next result as a first page.
        addDisposables(SwipeRefreshObservable(mBinding.commentListRefresh).doOnNext {
            viewModel.resetAndReload(sortType)
            firstPage = true
        }.subscribe())

        // Fills the book header. A missing cover URL falls back to an empty string, so Glide shows
        // the error drawable.
        addDisposables(viewModel.bookSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                book = it
            }
            .doOnNext {
                mBinding.bookTitle.text = book?.name
                Glide.with(mBinding.bookImage).load(book?.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.bookImage)
                // A score of exactly 0f shows the no-score text and hides the number. Other scores
                // are shown with one decimal, so 7.46 becomes "7.5".
                if (book?.score == 0f) {
                    mBinding.score.text = resources.getString(R.string.detail_no_score)
                    mBinding.tvScore.isVisible = false
                } else {
                    mBinding.tvScore.isVisible = true
                    mBinding.tvScore.text = String.format("%.1f", book?.score)
                    mBinding.score.text = resources.getString(R.string.score)
                }
            }
            .subscribe())

        // Every page result, whether from load-more, reset or retry, goes through
        // onCommentsLoaded.
        addDisposables(viewModel.commentsSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            onCommentsLoaded(it)
        })

        addDisposables(viewModel.voteResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            onVoteResult(it)
        }.subscribe())

        // the throttle drops repeated like taps
        addDisposables(viewModel.voteSubject.hide()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { it.second.selected = true
            // Only the first tap in each 1000 ms window passes; taps at 0 ms and 600 ms yield one
            // emission. The comment object is flagged selected, and its row is redrawn before any
            // vote result arrives.
            adapter.notifyItemChanged(it.first)
        }.subscribe())

        // An Idle report result shows the server's desc text, and an Error result shows a message
        // built from the error code.
        addDisposable {
            viewModel.reportResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                when (val state = it.state) {
                    is ResourceState.Idle -> {
                        Toast.makeText(requireContext(), it.data?.desc, Toast.LENGTH_SHORT).show()
                    }
                    is ResourceState.Error -> {
                        val reason = ErrorMessages.of(requireContext(), state.code, state.message)
                        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }

        addDisposables(viewModel.replyStateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            onDeleteMessage(it)
        }.subscribe())

    }
    /**
     * The header is written first with the previous total, so Loading and Error states keep
     * showing the last known count.
     */
    private fun onCommentsLoaded(commentsResult: Resource<Pagination<Comment>>) {
        mBinding.commentsSize.text =
            String.format(getString(R.string.dialog_comment_total_des), commentTotal.toString())
        when (val state = commentsResult.state) {
            ResourceState.Idle -> {
                stateHelper.showContent()
                val payload = commentsResult.data ?: return
                val data = payload.data
                val total = payload.total
                commentTotal = total

                mBinding.commentsSize.text =
                    String.format(getString(R.string.dialog_comment_total_des), commentTotal.toString())
                // Rows are appended only during load-more on a non-reset page. For example, page 2
                // from scrolling is appended, while a page after a refresh replaces the list.
                if (adapter.isLoading && !firstPage) {
                    adapter.addData(data)
                } else {
                    adapter.setNewData(data)
                }

                if (firstPage) {
                    mBinding.commentListRv.scrollToPosition(0)
                    firstPage = false
                }

                // If total is 45 and 40 rows are shown, loadMoreComplete allows another page. At
                // 45 rows, loadMoreEnd stops paging.
                if (total <= adapter.data.size) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            }
            is ResourceState.Empty -> {
                // An empty later page keeps the existing rows visible; the empty view appears only
                // when there are no rows at all. Paging stops either way.
                if (adapter.data.size == 0) {
                    stateHelper.showEmpty()
                } else {
                    stateHelper.showContent()
                }
                adapter.loadMoreEnd()
            }
            is ResourceState.Error -> {
                // The full error view covers the list only when nothing is shown or a reset was in
                // progress. The toast is shown in every error case.
                if (adapter.data.isEmpty() || firstPage) {
                    stateHelper.showError()
                }
                val reason = ErrorMessages.of(requireContext(), state.code, state.message)
                Toast.makeText(context, reason, Toast.LENGTH_SHORT).show()
            }
            ResourceState.Loading -> {
                if (adapter.data.isEmpty()) {
                    stateHelper.showContent()
                }
            }
            ResourceState.Success -> {
                stateHelper.showEmpty()
            }
        }
        // The refresh spinner is stopped for every state, Loading included.
        mBinding.commentListRefresh.isRefreshing = false
    }
    /**
     * On success, the row at the returned position is redrawn so that it shows the updated
     * comment.
     */
    private fun onVoteResult(commentResult: Resource<Pair<Int, Comment>>) {
        when (val state = commentResult.state) {
            is ResourceState.Idle -> {
                val data = commentResult.data ?: return
                adapter.notifyItemChanged(data.first)
            }
            is ResourceState.Error -> {
                val reason = ErrorMessages.of(requireContext(), state.code, state.message)
                Toast.makeText(context, reason, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun onDeleteMessage(result: Resource<Triple<Int, Int, Message>>) {
        when (val state = result.state) {
            is ResourceState.Idle -> {
                val data = result.data ?: return
                // The first value is the row position and the second is the comment id sent with
                // the delete request.
                val (position, messageId) = data

                val curComment = adapter.getItem(position)
                // The id is checked so that a stale position never removes a different comment.
                // For position 3 and id 120, row 3 is removed only if it still holds id 120.
                if (curComment?.id == messageId) {
                    adapter.remove(position)
                    commentTotal -= 1
                    // Once the count reaches 0, the empty view replaces the list instead of a zero
                    // count.
                    if (commentTotal > 0) {
                        mBinding.commentsSize.text = String.format(
                            getString(R.string.dialog_comment_total_des), commentTotal.toString()
                        )
                    } else {
                        stateHelper.showEmpty()
                    }
                }

                // RESULT_OK is set for every successful delete result, even when no row matched,
                // so the hosting activity learns that the comments changed.
                requireActivity().setResult(Activity.RESULT_OK)
            }
            is ResourceState.Error -> {
                val reason = ErrorMessages.of(requireContext(), state.code, state.message)
                Toast.makeText(context, reason, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
