/*
 * Shows a book's latest chapter title in an inflated row and forwards any click on that row to the
 * optional listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.BookDetailBinding
import app.model.Book

class DetailCatalogItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    var listener: (() -> Unit)? = null
    /**
     * Lazy, so inflation and addView happen once, on the first bind call.
     */
    private val binding: BookDetailBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.book_detail_catalog_item,
            this,
            false
        )
        addView(view)
        BookDetailBinding.bind(view)
    }

    fun bind() {
        binding.bookDetailLatestChapter.text = book.lastChapterTitle
        // With no listener set, the click does nothing.
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }
    companion object {
        const val viewType = 0
    }
}
