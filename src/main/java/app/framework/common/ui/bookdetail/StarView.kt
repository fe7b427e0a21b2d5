package app.framework.common.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five-star rating used for book scores: shows half stars (a 4.5 score) and reports the stars a
 * user picks.
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 0.5f
    }

    /**
     * Only the user's own changes are reported, not scores set from code. A reader gives whole
     * stars (ScoreView maps each to its emoji): a half star picked rounds up.
     */
    fun setOnRatingChangeListener(listener: (Double) -> Unit) {
        onRatingBarChangeListener = OnRatingBarChangeListener { bar, rating, fromUser ->
            if (fromUser) {
                bar.rating = kotlin.math.ceil(rating)
                listener(bar.rating.toDouble())
            }
        }
    }
}
