/*
 * Inflates a book intro view on first bind, fills it with the intro or a fallback string, and
 * drives an expand arrow from the text view's fold state. bind sets the text first, then sends
 * fold changes to the arrow's selected state, then queues the arrow visibility check so that it
 * measures the text just set.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.BookDetailDescBinding
import app.model.Book

class DetailBookIntroItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book

    var listener: ((expendState: Boolean) -> Unit)? = null
    /**
     * Built on first access, so the layout is inflated and attached once per instance, at the
     * first bind.
     */
    private val binding: BookDetailDescBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.book_detail_item_book_intro,
            this,
            false
        )
        addView(view)
        BookDetailDescBinding.bind(view)
    }

    /**
     * book must be set before this runs, because reading an unset lateinit throws.
     */
    fun bind() {
        binding.bookDetailDesc.text =
            if (book.intro.isNotEmpty()) book.intro else context.getString(R.string.detail_no_intro)

        binding.bookDetailDesc.setFoldListener { setArrowSelected(this, it) }
        binding.bookDetailDesc.post {
            updateArrowVisibility(this)
        }
    }

    companion object {
        // The arrow is only shown when the full intro needs more lines than the folded view
        fun updateArrowVisibility(view: DetailBookIntroItem) = view.run {
            binding.bookDetailDescArrow.visibility =
                if (binding.bookDetailDesc.makeTextLayout(binding.bookDetailDesc.fullText).lineCount > binding.bookDetailDesc.foldLine) View.VISIBLE else View.GONE
        }

        fun setArrowSelected(view: DetailBookIntroItem, selected: Boolean) {
            view.binding.bookDetailDescArrow.isSelected = selected
        }
    }
}
