/*
 * Renders a book's score and comment count in a comment entry row and forwards taps on its add
 * button to the listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.DetailAddCommentBinding
import app.model.BookDetailScoreInfo

class DetailCommentAddItem@JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var bookDetailScoreInfo: BookDetailScoreInfo

    var listener: (() -> Unit)? = null

    private val binding: DetailAddCommentBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.detail_add_a_comment,
            this,
            false
        )
        addView(view)
        DetailAddCommentBinding.bind(view)
    }

    fun bind() {
        // A positive score is shown with one decimal, e.g. 9f as "9.0", in bold 22sp, while zero
        // or a negative score falls back to a regular weight no-score message. Both branches set
        // size and typeface so a rebind never keeps the other branch's style.
        if (bookDetailScoreInfo.bookScore > 0f) {
            // The unit label is shown only when its own text is non-empty.
            binding.detailCommentBookScoreUnit.visibility =
                if (binding.detailCommentBookScoreUnit.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.detailCommentBookScore.text =
                String.format("%.1f", bookDetailScoreInfo.bookScore) // 类似 8.9
            binding.detailCommentBookScore.setTextSize(22f)
            binding.detailCommentBookScore.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            binding.detailCommentBookScore.text =
                context.resources.getString(R.string.detail_no_score)
            binding.detailCommentBookScoreUnit.visibility = View.GONE
            // setTextSize(float) is in sp: messages longer than 14 characters get 16sp and shorter
            // ones get 18sp.
            if (binding.detailCommentBookScore.text.length > 14)
                binding.detailCommentBookScore.setTextSize(16f)
            else
                binding.detailCommentBookScore.setTextSize(18f)
            binding.detailCommentBookScore.setTypeface(Typeface.DEFAULT)
        }

        // There are three tiers: 0 or less gives the no-comments text, 1 to 49 a fixed under-50
        // text, and 50 or more puts the count into the info format, e.g. 120 as "120".
        binding.detailCommentNum.text =
            if (bookDetailScoreInfo.commentNum <= 0) {
                context.resources.getString(R.string.detail_no_comments)
            } else if (bookDetailScoreInfo.commentNum < 50) {
                context.resources.getString(R.string.detail_commentnum_less50)
            } else {
                String.format(
                    context.resources.getString(R.string.detail_commentnum_info),
                    "${bookDetailScoreInfo.commentNum}"
                )
            }
        binding.detailCommentAdd.setOnClickListener {
            listener?.invoke()
        }
    }

    companion object {
        const val viewType = 0
    }
}
