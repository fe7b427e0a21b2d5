/*
 * Shows a bottom-anchored, non-cancelable dialog for writing a comment and, when no paragraph text
 * is passed, rating through the score view. Creation arguments are read lazily from the fragment
 * arguments. updateSubmitState sets the submit button's enabled state and alpha. The submit click
 * reads alpha == 1f as "ready to post" and either posts the comment or first submits the changed
 * rating and then posts. Post results arrive through the comment view model's subject and are
 * handled in dispatchResult. The stored score arrives through the score view model and becomes the
 * baseline in score.
 */
package app.framework.common.ui.bookdetail

import com.jakewharton.rxbinding3.view.clicks
import app.util.ErrorMessages
import android.widget.Toast
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.CommentEditBinding
import group.deny.app.util.InstallUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.comment.model.PostCommentResult
import resource.Resource
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

class CommentDialogFragment : DialogFragment() {
    private lateinit var binding: CommentEditBinding
    private val commentViewModel by lazy {
        ViewModelProvider(
            this, CommentEditViewModel.Factory()
        ).get(CommentEditViewModel::class.java)
    }
    private val scoreViewModel by lazy { ViewModelProvider(this, ScoreViewModel.ViewModelFactory()).get(ScoreViewModel::class.java) }
    /**
     * Stored story-development score from the score view model, 0 until it loads; comparing it
     * with scoreView.rating tells whether the user changed the rating.
     */
    private var score: Int = 0
    private val disposables = CompositeDisposable()
    /**
     * Falls back to 1 without arguments; type 1 wires the score view and applies the stricter
     * submit rule in updateSubmitState.
     */
    private val type by lazy {
        arguments?.getInt(KEY_TYPE, 1) ?: 1
    }
    val bookId by lazy {
        arguments?.getInt(KEY_BOOK_ID, 0) ?: 0
    }
    val chapterId by lazy {
        arguments?.getInt(KEY_CHAPTER_ID, 0) ?: 0
    }
    private val chapterCode by lazy {
        arguments?.getInt(KEY_CHAPTER_CODE, 0) ?: 0
    }
    val indexOfParagraph by lazy {
        arguments?.getInt(KEY_INDEX_OF_PARAGRAPH, 0) ?: 0
    }
    val chapterParagraphText by lazy {
        arguments?.getString(KEY_CHAPTER_TEXT).orEmpty()
    }
    /**
     * Called with chapterId and indexOfParagraph after a successful post, only for types 5 and 1.
     */
    var listener: RangeChangeListener? = null

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_BOOK_ID = "book_id"
        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_CHAPTER_CODE = "chapter_code"
        const val KEY_INDEX_OF_PARAGRAPH = "index_of_paragraph"
        const val KEY_CHAPTER_TEXT = "chapter_paragraph_text"

        /**
         * Used with matches(), so the whole trimmed text must fit one branch: digits only, a token
         * repeated four or more times in a row, a leading run of five or more digits, or any run
         * of three or more whitespace characters. Empty text fits none of them.
         */
        private val spamPattern = "(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()

        /**
         * Type 1 with empty paragraph text, so the score view is shown and the paragraph label
         * hidden.
         */
        fun createForBook(bookId: Int) = create(1, bookId, 0, 0, 0, "")

        fun create(type: Int, bookId: Int, chapterId: Int, chapterCode: Int, indexOfParagraph: Int,
                   paragraphText: String,
                   ) = CommentDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putInt(KEY_BOOK_ID, bookId)
                putInt(KEY_CHAPTER_ID, chapterId)
                putInt(KEY_INDEX_OF_PARAGRAPH, indexOfParagraph)
                putInt(KEY_CHAPTER_CODE, chapterCode)
                putString(KEY_CHAPTER_TEXT, paragraphText)
            }
        }

        /**
         * For type 1 with no stored score, submit is enabled if text or a new rating exists.
         * Example: score 0, rating 0, text "good" gives enabled but alpha 0.3; adding rating 4
         * gives alpha 1. With neither, submit is disabled at alpha 1.
         */
        fun updateSubmitState(dialogFragment: CommentDialogFragment) {
            dialogFragment.run {
                if (score == 0 && type == 1) {
                    binding.commentEditSubmit.isEnabled = binding.commentEditInput.text?.trim()?.isNotEmpty() == true || binding.scoreView.rating != score
                    // Dimmed while only one of comment text and rating is given.
                    binding.commentEditSubmit.alpha =
                        if ((binding.commentEditInput.text?.trim()?.isNotEmpty() != true && binding.scoreView.rating != score) ||
                            (binding.commentEditInput.text?.trim()?.isNotEmpty() == true && binding.scoreView.rating == score)) 0.3f
                        else 1f
                } else {
                    // With a stored score, or for other types, submit stays enabled and only the
                    // alpha shows whether text exists. The click handler then blocks textless
                    // posts through the alpha check.
                    binding.commentEditSubmit.isEnabled = true
                    binding.commentEditSubmit.alpha = if (binding.commentEditInput.text?.trim()?.isNotEmpty() == true) 1f else 0.3f
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the window's width, height and gravity are set in onStart
        // instead.
        binding = CommentEditBinding.bind(layoutInflater.inflate(R.layout.dialog_comment_edit, null, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose(), so the same container can take new subscriptions if the
        // view is created again.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-width bottom layout and keyboard focus come back after
        // the dialog returns from the background.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        binding.commentEditInput.requestFocus()
        InstallUtil.showKeyboard(binding.commentEditInput, true)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Paragraph comments show the quoted text instead of the rating stars; only book-level
            // dialogs can rate.
            scoreView.visibility = if (chapterParagraphText.isEmpty()) View.VISIBLE else View.GONE
            chaptersContent.visibility = if (chapterParagraphText.isNotEmpty()) View.VISIBLE else View.GONE
            chaptersContent.text = chapterParagraphText

            commentEditClose.clicks().subscribe {
                dismiss()
            }
            // Taps within 400 ms of an accepted tap are dropped, so repeated taps do not post
            // twice.
            commentEditSubmit.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .map {
                    commentEditInput.text.toString().trim()
                }
                .filter {
                    val isSpam = it.matches(spamPattern)
                    if (isSpam) {
                        // Spam text stops here with a rule message, and nothing is posted.
                        Toast.makeText(context, context?.getString(R.string.message_comment_error_rule), Toast.LENGTH_SHORT).show()
                    }
                    !isSpam
                }
                .subscribe { comment ->
                    val localRating = scoreView.rating
                    // Rating unchanged from the stored score: only the comment text can be posted.
                    if (localRating == score) {
                        // Alpha 1 is the ready signal from updateSubmitState. Both inputs are
                        // disabled until resultSubject emits again.
                        if (binding.commentEditSubmit.alpha == 1f) {
                            binding.commentEditSubmit.isEnabled = false
                            binding.commentEditInput.isEnabled = false
                            commentViewModel.submitComment(type, bookId, chapterId, comment, indexOfParagraph)
                        } else {
                            // Pulses the stars when nothing has been rated yet, otherwise the text
                            // box, to show what is missing.
                            val animatorSet = ObjectAnimator.ofPropertyValuesHolder(
                                if (score == 0) scoreView.getStarView() else binding.commentEditInput,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f, 1.08f, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f, 1.08f, 1f)
                            )
                            animatorSet.duration = 500
                            animatorSet.interpolator = LinearInterpolator()
                            animatorSet.start()
                        }
                    } else {
                        // Rating changed: the rating is submitted first, and any comment is posted
                        // only after it succeeds.
                        if (binding.commentEditSubmit.alpha == 1f) {
                            binding.commentEditSubmit.isEnabled = false
                            binding.commentEditInput.isEnabled = false
                            // Set before submit() so the success or failure callback from this
                            // submission reaches this listener.
                            scoreView.setOnSubmitListener(object : ScoreView.SubmitListener {
                                override fun onFailure() {
                                    binding.commentEditSubmit.isEnabled = true
                                    binding.commentEditInput.isEnabled = true
                                }

                                override fun onSuccess() {
                                    // A rating with no text ends the dialog here, since no comment
                                    // result will arrive through dispatchResult.
                                    if (comment.isEmpty()) {
                                        if (type == 5 || type == 1) {
                                            listener?.onRangeChanged(chapterId, indexOfParagraph)
                                            Toast.makeText(context, resources.getString(R.string.detail_comment_success), Toast.LENGTH_SHORT).show()
                                            dismiss()
                                        }
                                    } else {
                                        // Posted with paragraph index 0, not indexOfParagraph.
                                        commentViewModel.submitComment(type, bookId, chapterId, comment, 0)
                                    }
                                }
                            })
                            scoreView.submit()
                        } else {
                            // A changed rating at alpha 0.3 means text is still missing for a type
                            // 1 dialog without a stored score, so the text box pulses.
                            val animatorSet = ObjectAnimator.ofPropertyValuesHolder(
                                binding.commentEditInput,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f, 1.08f, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f, 1.08f, 1f)
                            )
                            animatorSet.duration = 500
                            animatorSet.interpolator = LinearInterpolator()
                            animatorSet.start()
                        }
                    }
                }
            // Every text change updates the counter and its colour and recomputes the submit state
            // before the length cap is checked.
            commentEditInput.afterTextChangeEvents().doOnNext {
                commentEditCount.text = (it.editable?.length ?: 0).toString()
                commentEditCount.setTextColor(
                    resources.getColor(
                        if ((it.editable?.length ?: 0) > 0) R.color.colorAccent else R.color.color_666666
                    )
                )
                updateSubmitState(this@CommentDialogFragment)
            }.filter {
                (it.editable?.length ?: 0) > 500
            }.subscribe {
                // Deleting past 500 characters fires another change event, which runs the counter
                // and submit update again on the 500-character text.
                commentEditCount.text = "500"
                val editable = it.editable
                editable?.delete(500, editable.length)
            }

            // Re-enables the inputs for every result, error or success, before dispatchResult
            // decides whether to dismiss.
            disposables.add(
                commentViewModel.resultSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        commentEditSubmit.isEnabled = true
                        commentEditInput.isEnabled = true
                    }
                    .subscribe(::dispatchResult)
            )

            // Only book-level dialogs link the score view to this book and react to rating
            // changes.
            if (type == 1) {
                scoreView.setBookId(bookId)
                scoreView.setViewModel(scoreViewModel)
                scoreView.setOnScoreChangeListener { _, _ ->
                    updateSubmitState(this@CommentDialogFragment)
                }
            }

            // Only Idle results with data set the baseline score; other states leave score and the
            // button unchanged.
            disposables.add(
                scoreViewModel.observeScores()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        if (result.state == ResourceState.Idle) {
                            result.data?.let {
                                score = it.scoreInfo.storyDevelopment
                                updateSubmitState(this@CommentDialogFragment)
                            }
                        }
                    }
            )
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Both flags are set so neither back press nor an outside tap closes the dialog; only the
     * close button or a successful post dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Error shows a message built from the error's code and message; Idle notifies the listener
     * for types 5 and 1, shows success and dismisses. Other states are ignored.
     */
    private fun dispatchResult(result: Resource<PostCommentResult>) {
        if (result.state is ResourceState.Error) {
            (result.state as ResourceState.Error).run {
                Toast.makeText(context, ErrorMessages.of(requireContext(), code, message), Toast.LENGTH_SHORT).show()
            }
        } else if (result.state == ResourceState.Idle) {
            if (type == 5 || type == 1) {
                listener?.onRangeChanged(chapterId, indexOfParagraph)
            }
            Toast.makeText(context, resources.getString(R.string.detail_comment_success), Toast.LENGTH_SHORT).show()

            // Values read for the comment event; no event is sent.
            if (binding.scoreView.rating > 0) {
                binding.scoreView.rating
            }
            if (chapterId > 0) {
                chapterId.toString()
            }
            if (chapterCode > 0) {
                chapterCode
            }
            result.data
            type.toString()
            bookId.toString()

            dismiss()
        }
    }
}
