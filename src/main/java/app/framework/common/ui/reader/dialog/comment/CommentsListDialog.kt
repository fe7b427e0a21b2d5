/*
 * Shows the comments attached to one book location as a non-cancelable bottom dialog, with a paged
 * list and an input box for posting a new comment. `newInstance` packs the location into
 * arguments, and the lazy fields read those arguments back to build the request model and the list
 * view model. `onViewCreated` wires every UI event into Rx streams and subscribes to the view
 * models' subjects, all added to `disposables`. Loading, voting, reporting and deleting go through
 * `CommentsViewModel`, while posting goes through `CommentEditViewModel`. Actions that need an
 * account pass through `runIfLoggedIn`, and a successful login result reloads the list from
 * scratch.
 */
package app.framework.common.ui.reader.dialog.comment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.CommentEditViewModel
import app.framework.common.ui.bookdetail.RangeChangeListener
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import android.widget.Toast
import app.framework.common.ui.comment.CommentListAdapter
import app.offline.H5Config
import app.util.ErrorMessages
import com.jakewharton.rxbinding3.view.clicks
import org.json.JSONObject
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.binding.DialogCommentListBinding
import resource.ResourceState
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.comment.model.Comment
import java.util.concurrent.TimeUnit

class CommentsListDialog : ViewBindingFragment<DialogCommentListBinding>() {
    /**
     * Built on first use from the argument-backed fields, so the arguments must already be set (as
     * `newInstance` does) before the view model is first touched; any missing key becomes 0.
     */
    private val requestCommentModel: RequestCommentModel by lazy {
        RequestCommentModel(mBookId, mType, mChapterId, mIndexOfParagraph)
    }

    /**
     * Scoped to this fragment, so it survives configuration changes but not the dialog's removal;
     * only used to submit new comments.
     */
    private val mCommentViewModel by lazy {
        ViewModelProvider(this, CommentEditViewModel.Factory()).get(CommentEditViewModel::class.java)
    }

    /**
     * Receives `requestCommentModel` through its factory, so the book, type, chapter and paragraph
     * it queries are fixed for this dialog's lifetime.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, CommentsViewModel.Factory(requestCommentModel)).get(CommentsViewModel::class.java)
    }
    val mAdapter by lazy {
        CommentListAdapter()
    }
    private val mBookId by lazy {
        arguments?.getInt("book_id", 0) ?: 0
    }
    private val mType: Int by lazy {
        arguments?.getInt("type", 0) ?: 0
    }
    private val mChapterId by lazy {
        arguments?.getInt("chapter_id", 0) ?: 0
    }
    private val mChapterCode by lazy {
        arguments?.getInt("chapter_code", 0) ?: 0
    }
    private val mIndexOfParagraph by lazy {
        arguments?.getInt("index_of_paragraph", 0) ?: 0
    }

    /**
     * Mirrors the server total from the latest loaded page and is decremented locally on each
     * successful delete, so the title count and empty state stay current without a reload.
     */
    private var totalCount = 0

    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Notified only after a successful post while type is 5, with the chapter id and paragraph
     * index.
     */
    var changeListener: RangeChangeListener? = null
    /**
     * Notified after each confirmed delete with the chapter id and paragraph index.
     */
    var deleteListener: CommentDeleteListener? = null

    companion object {
        /**
         * Checked against the trimmed text with `matches`, so each branch must cover the whole
         * input. For example "12345" hits the digits-only branch, "hahahaha" hits the repeat
         * branch ("ha" plus three repeats), "12345abc" hits the five-digit-prefix branch and "a
         * b" hits the whitespace branch.
         */
        private val ruleRegex = Regex(
            "" +
                "(?:^\\d+$)|" + // 纯数字内容
                "(?:(\\S+\\s*)\\1{3,})+|" + // 重复的短字符串 超过3次
                "(?:\\d{5,}.*)|" + // 以5个及以上数字开头
                "(?:.*\\s{3,}.*)" // 连续3个及以上空白
            )

        /**
         * The only place the argument keys read by the lazy fields are written; keys must match
         * exactly or those fields fall back to 0.
         */
        fun newInstance(
            type: Int,
            bookId: Int,
            chapterId: Int,
            chapterCode: Int,
            indexOfParagraph: Int
        ): CommentsListDialog {
            val frag = CommentsListDialog()
            frag.arguments = bundleOf(
                "type" to type,
                "book_id" to bookId,
                "chapter_id" to chapterId,
                "chapter_code" to chapterCode,
                "index_of_paragraph" to indexOfParagraph
            )
            return frag
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommentListBinding {
        return DialogCommentListBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 2 and every other type get different title strings; for type 5 the title is later
        // replaced by a total count once data arrives.
        if (mType == 2) {
            mBinding.tvTitle.text = resources.getString(R.string.reader_setting_send_comments)
        } else {
            mBinding.tvTitle.text = resources.getString(R.string.dialog_comment_loading_des)
        }
        // Its retry action calls `getAllComments` again, so an error screen can recover without
        // reopening the dialog.
        val helper = DefaultStateHelper(mBinding.statusLayout)
        helper.bindLifecycle(viewLifecycleOwner)
        helper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        helper.setErrorContent(getString(R.string.something_went_wrong)) {
            mViewModel.getAllComments()
        }
        this.mStateHelper = helper

        mBinding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        mAdapter.apply {
            // The adapter calls back here when the list scrolls near its end. The same
            // `getAllComments` call serves the first page and later pages, and the Idle branch
            // below uses `isLoading` to tell them apart.
            setOnLoadMoreListener(
                {
                    mViewModel.getAllComments()
                },
                mBinding.recyclerView
            )
        }

        // `textChanges` emits the current text on subscribe, so the submit button starts disabled
        // for an empty box; whitespace-only input keeps it disabled.
        mBinding.etComment.textChanges()
            .doOnNext {
                mBinding.btnSubmit.isEnabled = (mBinding.etComment.text?.trim()?.length ?: 0) > 0
            }
            .subscribe()
            .addTo(disposables)

        // The action is empty, so a tap only matters when logged out: `onResume` makes the field
        // non-focusable then, and the tap opens the login screen instead of the keyboard.
        mBinding.etComment.clicks()
            .doOnNext {
                runIfLoggedIn {

                }
            }
            .subscribe()
            .addTo(disposables)

        // 评论最多500字
        mBinding.etComment.afterTextChangeEvents()
            .filter {
                (it.editable?.length ?: 0) > 500
            }
            .doOnNext {
                // Cutting the text back to 500 triggers another after-change event, but at length
                // 500 it fails the filter, so this does not loop.
                it.editable?.let { editable -> editable.delete(500, editable.length) }
            }
            .subscribe()
            .addTo(disposables)

        // `throttleFirst` drops repeat taps within 400 ms. Input and button then stay disabled
        // until `resultSubject` emits, which blocks a second post of the same text.
        mBinding.btnSubmit.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .map { mBinding.etComment.text.toString().trim() }
            .filter {
                if (it.matches(ruleRegex)) {
                    Toast.makeText(context, context?.getString(R.string.message_comment_error_rule), Toast.LENGTH_SHORT).show()
                    return@filter false
                }
                return@filter true
            }
            .doOnNext {
                mBinding.btnSubmit.isEnabled = false
                mBinding.etComment.isEnabled = false
                mCommentViewModel.submitComment(mType, mBookId, mChapterId, it, mIndexOfParagraph)
            }
            .subscribe()
            .addTo(disposables)

        // `position` is captured at tap time and is later used to update or remove the row; the
        // delete handler re-checks the comment id because the list may have changed by then.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val comment = adapter.data[position] as Comment
            when (view?.id) {
                R.id.comment_item_like_num -> {
                    if (!H5Config.isNetworkAvailable(requireContext())) {
                        Toast.makeText(context, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                    } else {
                        runIfLoggedIn {
                            // Goes to the view model's vote stream, which this dialog also
                            // observes below to mark the row as liked right away.
                            mViewModel.voteSubject.onNext(Pair(position, comment))
                        }
                    }
                }
                R.id.comment_report -> {
                    val commentId = comment.commentId
                    runIfLoggedIn {
                        val dialog = CommentReportDialog()
                        dialog.onIssueSelected = { reason ->
                            mViewModel.reportComment(commentId, reason)
                        }
                        dialog.show(childFragmentManager, null)
                    }
                }
                R.id.comment_delete -> {
                    val title = getString(R.string.comment_delete_title)
                    val desc = getString(R.string.comment_delete_desc)
                    val negative = getString(R.string.cancel_cap)
                    val positive = getString(R.string.delete_cap)
                    // Nothing is deleted until the user confirms; `onPositive` then sends the
                    // position and id, and the row is removed only when `deleteSubject` reports
                    // Idle.
                    val dialog = NormalDialog()
                    dialog.arguments = Bundle().apply {
                        putString("dia_title", title)
                        putString("dia_desc", desc)
                        putString("dia_negative", negative)
                        putString("dia_positive", positive)
                    }
                    dialog.onPositive = {
                        mViewModel.deleteComment(position, comment.commentId)
                    }
                    dialog.show(childFragmentManager, null)
                }
            }
        }
        // Maps each load result onto the state layout and adapter. On Idle with data, a load-more
        // page is appended and anything else replaces the list. For example, with a total of 25, a
        // list of 20 rows keeps paging open, while 25 rows call `loadMoreEnd`.
        mViewModel.commentsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                val message = it.data
                if (state == ResourceState.Idle) {
                    mBinding.loadingLayout.visibility = View.GONE
                    mStateHelper.showContent()
                    if (message != null) {
                        val list = message.data
                        val count = message.total
                        totalCount = count
                        if (mType == 5) {
                            mBinding.tvTitle.text = String.format(
                                getString(R.string.reader_dialog_comment_total_des),
                                totalCount.toString()
                            )
                        }
                        if (mAdapter.isLoading) {
                            mAdapter.addData(list)
                        } else {
                            mAdapter.setNewData(list)
                        }
                        if (count <= mAdapter.data.size) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                } else if (state == ResourceState.Empty && mAdapter.data.isNotEmpty()) {
                    if (mAdapter.data.size == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        mStateHelper.showContent()
                    }
                    mAdapter.loadMoreEnd()
                } else if (state is ResourceState.Error) {
                    if (mAdapter.data.isEmpty()) {
                        mStateHelper.showError()
                        if (mType == 5) {
                            mBinding.tvTitle.text = getString(R.string.dialog_comment_error)
                        }
                    }
                    mAdapter.loadMoreFail()

                    //报个错误弹框
                    val error = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                } else if (state == ResourceState.Loading) {
                    if (mAdapter.data.isEmpty()) {
                        mStateHelper.showContent()
                    }
                } else if (state == ResourceState.Empty) {
                    mStateHelper.showEmpty()
                    if (mType == 5) {
                        mBinding.tvTitle.text = String.format(
                            getString(R.string.reader_dialog_comment_total_des),
                            "0"
                        )
                    }
                }
            }
            .subscribe()
            .addTo(disposables)

        // doOnNext runs before the subscribe block for every result, so input and button are
        // enabled again whether the send succeeded or failed; the text is cleared only on success.
        mCommentViewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.btnSubmit.isEnabled = true
                mBinding.etComment.isEnabled = true
                if (it.state !is ResourceState.Error) {
                    mBinding.etComment.text?.clear()
                }
            }
            .subscribe {
                // Runs after the `doOnNext` above for each result, so by the time the toasts show,
                // input has already been re-enabled and on success cleared.
                val state = it.state
                if (state is ResourceState.Error) {
                    val error = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                } else if (state == ResourceState.Idle) {
                    if (mType == 5) {
                        yTotalChangeListener()
                    }
                    Toast.makeText(context, resources.getString(R.string.detail_comment_success), Toast.LENGTH_SHORT).show()
                    // Only sent after a successful post; the chapter code is passed as an int
                    // while the other ids are sent as strings.
                    SensorsAnalytics.sensorsDataApi?.track(
                        "comment_msg",
                        JSONObject().put("type", mType.toString()).put("book_id", mBookId.toString())
                            .put("chapter_id", mChapterId.toString()).put("chapter_code", mChapterCode)
                    )
                }
            }
            .addTo(disposables)

        // On success only the row at the returned index is redrawn, so the adapter item is
        // expected to already hold the updated like state.
        mViewModel.voteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                val message = it.data
                if (state is ResourceState.Idle) {
                    if (message != null) {
                        mAdapter.notifyItemChanged(message.first)
                    }
                } else if (state is ResourceState.Error) {
                    //报个错误弹框
                    val error = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                }
            }
            .subscribe()
            .addTo(disposables)

        // Drops repeat likes within one second, then marks the tapped comment selected and redraws
        // its row right away, before any server result.
        mViewModel.voteSubject.hide()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val adapterIndex = it.first
                it.second.selected = true
                mAdapter.notifyItemChanged(adapterIndex)
            }
            .subscribe()
            .addTo(disposables)

        // On success the toast shows the description text from the report result.
        mViewModel.reportSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val state = it.state
                if (state is ResourceState.Idle) {
                    Toast.makeText(requireContext(), it.data?.desc, Toast.LENGTH_SHORT).show()
                } else if (state is ResourceState.Error) {
                    //报个错误弹框
                    val error = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                }
            }
            .addTo(disposables)

        // Removes the row only if the item at the stored position still has the deleted comment's
        // id, so a list that shifted meanwhile is left alone. It then notifies the listener,
        // decrements the total and shows the empty screen once the total reaches zero.
        mViewModel.deleteSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                val message = it.data
                if (state is ResourceState.Idle) {
                    if (message != null) {
                        val data = mAdapter.getItem(message.first)
                        if (data != null && data.commentId == message.second) {
                            mAdapter.remove(message.first)

                            deleteListener?.onCommentDelete(mChapterId, mIndexOfParagraph)
                            totalCount--
                            if (mType == 5) {
                                mBinding.tvTitle.text = String.format(
                                    getString(R.string.reader_dialog_comment_total_des),
                                    totalCount.toString()
                                )
                            }
                            if (totalCount <= 0) {
                                mStateHelper.showEmpty()
                            }
                        }
                    }
                } else if (state is ResourceState.Error) {
                    //报个错误弹框
                    val error = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                }
            }
            .subscribe()
            .addTo(disposables)
    }

    // 未登录时跳转登录页
    fun runIfLoggedIn(action: () -> Unit) {
        // A user id above 0 counts as logged in. Otherwise the login screen opens with request
        // code 2020 and the action is dropped, not replayed after login.
        if (RepositoryProvider.currentUserId() > 0) {
            action.invoke()
        } else {
            startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 2020)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used in `runIfLoggedIn`. A successful login clears the rows and
        // the view model's total so the reload starts from the first page, letting per-user state
        // such as likes refresh.
        if (requestCode == 2020) {
            if (resultCode == Activity.RESULT_OK) {
                mAdapter.data.clear()
                mViewModel.totalCount = 0
                mViewModel.getAllComments()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the login screen, so the input becomes
        // editable right after a successful login.
        if (RepositoryProvider.isLoggedIn()) {
            mBinding.etComment.isFocusable = true
            mBinding.etComment.isFocusableInTouchMode = true
        } else {
            mBinding.etComment.isFocusable = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width, content height and anchored to the bottom with a
        // see-through background, so the layout's own shape shows as a bottom sheet.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps are ignored, so the close button is the only way to
        // dismiss.
        isCancelable = false
        return Dialog(requireContext(), R.style.BottomSheetEditStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun yTotalChangeListener() {
        changeListener?.onRangeChanged(mChapterId, mIndexOfParagraph)
    }
}
