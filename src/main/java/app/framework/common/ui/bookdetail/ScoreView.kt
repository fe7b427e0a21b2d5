/*
 * Shows a star rating with a matching emoji for a book's story-development score, and submits a
 * new rating through a ScoreViewModel. setViewModel subscribes to the view model's score and
 * submit-result streams on the main thread, then asks for the score of the current bookId, so
 * setBookId has to come first. Star changes update the emoji and pass the whole-star count to the
 * score-change listener, while submit posts the stars only when at least one is chosen.
 * Subscriptions are cleared on detach and rebuilt on reattach.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.StoryDevelopmentBinding
import com.ficcaopop.com.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.Score as BookScore
import resource.Resource
import resource.ResourceState

class ScoreView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set only through setViewModel; onAttachedToWindow checks isInitialized before reusing it.
     */
    private lateinit var mViewModel: ScoreViewModel
    /**
     * Stays 0 until setBookId is called; read both by the searchScore call in setViewModel and by
     * submit.
     */
    private var bookId: Int = 0
    private var submitListener: SubmitListener? = null
    /**
     * Defaults to a no-op; dispatchScoreChange always passes 0 as the first argument and the whole
     * star count as the second.
     */
    private var mScoreChangeListener: (rating: Int, score: Int) -> Unit =
            { _: Int, _: Int -> }

    private val mBinding: StoryDevelopmentBinding

    /**
     * Holds the two subscriptions made in setViewModel; a size of 0 tells onAttachedToWindow that
     * they were cleared.
     */
    private val disposables = CompositeDisposable()

    init {
        // Inflated without a parent, then bound and added as this frame's only child.
        val bindingView =
                LayoutInflater.from(context).inflate(R.layout.book_detail_score_view_layout, null, false)
        mBinding = StoryDevelopmentBinding.bind(bindingView)
        addView(mBinding.rootLayout)
    }

    /**
     * Truncates the rating to an Int, so 3.5 becomes 3 and 0.5 becomes 0, reports it to the
     * listener and returns true only for at least one whole star.
     */
    fun dispatchScoreChange(): Boolean {
        val stars = mBinding.ratingView.rating.toInt()

        mScoreChangeListener(0, stars)
        return stars > 0
    }

    fun submit() {
        // With no whole star nothing is posted, though the listener was still notified.
        if (dispatchScoreChange()) {
            val stars = mBinding.ratingView.rating.toInt()
            mViewModel.submit(bookId, stars)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The emoji is taken at index stars minus one, so 1 star gives HEAT and 5 gives LOVE; at 0
        // the image is cleared and hidden.
        mBinding.ratingView.setOnRatingChangeListener { stars: Double ->
            mBinding.emojiView.setImageResource(
                    if (stars > 0) Score.values()[stars.toInt() - 1].iconRes else 0
            )
            mBinding.emojiView.visibility = if (stars > 0) View.VISIBLE else View.GONE

            dispatchScoreChange()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds only when a view model was set earlier and a detach cleared the subscriptions,
        // so an attach right after setViewModel does not subscribe twice.
        if (::mViewModel.isInitialized && disposables.size() == 0) {
            setViewModel(mViewModel)
        }
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the composite usable, so onAttachedToWindow can add new
        // subscriptions later.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Clearing first keeps repeated calls from stacking observers, and searchScore runs last so
     * its result reaches a stream that is already observed, since a PublishSubject does not
     * replay.
     */
    fun setViewModel(viewModel: ScoreViewModel) {
        this.mViewModel = viewModel
        disposables.clear()

        // Runs the action for every score emitted on the main thread
        disposables.add(viewModel.observeScores().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { resource: Resource<BookScore> ->
                    if (resource.state == ResourceState.Idle) {
                        // Only Idle results are handled; an Error result leaves visibility, stars
                        // and emoji as they were.
                        visibility = View.VISIBLE
                        resource.data?.let {
                            // A storyDevelopment of 3, for example, shows three stars and the
                            // GENERAL emoji.
                            mBinding.ratingView.rating = it.scoreInfo.storyDevelopment.toFloat()
                            if (mBinding.ratingView.rating > 0) {
                                mBinding.emojiView
                                        .setImageResource(Score.values()[mBinding.ratingView.rating.toInt() - 1].iconRes)
                                mBinding.emojiView.visibility = View.VISIBLE
                            } else {
                                mBinding.emojiView.visibility = View.GONE
                            }
                        }
                    }
                }
        ))

        // Runs the action for every submit result emitted on the main thread
        disposables.add(mViewModel.messageSubject.hide()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { resource: Resource<String> ->
                    val state = resource.state
                    // Idle carries an empty string, so only the state matters here.
                    if (state == ResourceState.Idle) {
                        submitListener?.onSuccess()
                    } else if (state is ResourceState.Error) {
                        // Turns the error code and message into display text for a short toast
                        // before reporting failure.
                        val message = ErrorMessages.of(context, state.code, state.message)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        submitListener?.onFailure()
                    }
                }
        ))

        mViewModel.searchScore(bookId)
    }

    /**
     * Whole stars currently shown, truncated the same way as in dispatchScoreChange.
     */
    val rating: Int
        get() = mBinding.ratingView.rating.toInt()

    /**
     * Takes effect on the next setViewModel or submit, since searchScore reads bookId only when
     * setViewModel runs.
     */
    fun setBookId(bookId: Int) {
        this.bookId = bookId
    }

    fun setOnScoreChangeListener(listener: (rating: Int, score: Int) -> Unit) {
        this.mScoreChangeListener = listener
    }

    fun setOnSubmitListener(listener: SubmitListener) {
        this.submitListener = listener
    }

    fun getStarView(): StarView {
        return mBinding.ratingView
    }

    /**
     * Declaration order follows the score field, so index stars minus one selects the entry; the
     * score field itself is not read here.
     */
    enum class Score(val score: Int, val iconRes: Int) {
        HEAT(1, R.drawable.score_view_emoji_heat),
        BAD(2, R.drawable.score_view_emoji_bad),
        GENERAL(3, R.drawable.score_view_emoji_general),
        HAPPY(4, R.drawable.score_view_emoji_happy),
        LOVE(5, R.drawable.score_view_emoji_love);

        companion object
    }

    /**
     * Called on the main thread after a submit result: onSuccess for Idle, onFailure after the
     * error toast.
     */
    interface SubmitListener {
        fun onSuccess()
        fun onFailure()
    }
}
