/*
 * Row for the comments section title; its bind only inflates and attaches the fixed title layout.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.DetailCommentBinding

class DetailCommentTitleItem@JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding: DetailCommentBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.book_detail_item_comment_title,
            this,
            false
        )
        addView(view)
        DetailCommentBinding.bind(view)
    }

    /**
     * The body is empty, but calling it still reads binding, which triggers the one-time inflation
     * and addView.
     */
    fun bind() = binding.run {

    }
}
