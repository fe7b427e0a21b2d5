/*
 * Shows one section title on the book detail page, inflating and attaching its layout on the first
 * bindTitle call.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.DetailTitleBinding
import com.ficcaopop.com.R

class DetailTitleItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding: DetailTitleBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_title, this, false)
        addView(view)
        DetailTitleBinding.bind(view)
    }

    fun bindTitle(title: String) {
        binding.itemBookDetailTitle.text = title
    }
}
