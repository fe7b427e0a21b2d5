/*
 * Fills the cover header of a book detail page with the title, category, rating, serial status and
 * an optional age-rating icon. The caller sets book and then calls bindData. The layout is
 * inflated and attached the first time binding is used.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.Book
import app.ui.binding.BookDetailBinding3
import app.util.AgeWarning
import com.ficcaopop.com.R

class DetailCoverHeaderItem(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    private val binding: BookDetailBinding3 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_book_cover_header, this, false)
        addView(view)
        BookDetailBinding3.bind(view)
    }
    var listener: (() -> Unit)? = null

    fun bindData() {
        binding.title.text = book.name
        binding.category.text = book.subclassName.trim()
        binding.rating.rating = book.score
        // These visibilities are reset on every bind, so a reused view does not keep the state of
        // an earlier book.
        binding.serialStatus.visibility = View.VISIBLE
        binding.line1.visibility = View.VISIBLE
        binding.serialStatus2.visibility = View.GONE

        // status 2: the book is finished
        if (book.status == 2) {
            binding.serialStatus.text = context.getString(R.string.book_finished_briefness)
            binding.serialStatus.setTextColor(Color.parseColor("#FFAA00"))
        } else {
            binding.serialStatus.text = context.getString(R.string.book_publishing_briefness)
            binding.serialStatus.setTextColor(resources.getColor(R.color.colorAccent))
        }

        // The age icon and its separator line2 are shown or hidden together. iconRes maps the
        // class string to a drawable.
        if (book.ageClass.isNotEmpty()) {
            binding.ageClass.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            binding.ageClass.setImageResource(
                AgeWarning.iconRes(book.ageClass)
            )
        } else {
            binding.line2.visibility = View.GONE
            binding.ageClass.visibility = View.GONE
        }
    }
}
