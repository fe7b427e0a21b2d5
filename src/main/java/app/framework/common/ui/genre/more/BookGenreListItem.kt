/*
 * A FrameLayout row that shows one SearchBook: assign book, then call bindBook, which fills the
 * lazily inflated layout and rebuilds the tag chips, recycling old ones. The click callbacks are
 * read only when a click happens, so they may be set before or after binding. dispatchEvent
 * reports states 5 and 6 as visible and hidden through visibleChangeListener.
 */
package app.framework.common.ui.genre.more

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.book.model.SearchBook
import app.ui.binding.SearchItemBookBinding
import com.ficcaopop.com.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects

class BookGenreListItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Must be assigned before bindBook, or before dispatchEvent with state 5 or 6; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var book: SearchBook
    var listener: ((book: SearchBook) -> Unit)? = null
    var flItemClick: ((String, String) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, book: SearchBook) -> Unit)? = null

    // Only touches the binding, which inflates the layout on first use.
    fun logState() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * Inflated on first access with attachToRoot false, then added to this view by hand before
     * binding, so the first read of binding is what places the layout in the row.
     */
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_genre_book, this, false).also {
            addView(it)
        }.let {
            SearchItemBookBinding.bind(it)
        }
    }
    /**
     * Tag TextViews taken out of the tag container are parked here and reused on the next
     * bindBook, so rebinding inflates new chips only when the pool runs dry.
     */
    private val viewPool = ArrayDeque<View>()

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * States 5 and 6 need book assigned. STATE_IDLE and 1 to 4 only read a view, and any other
     * value does nothing.
     */
    fun dispatchEvent(state: Int) {
        when (state) {
            STATE_IDLE -> Objects.toString(rootView)
            1, 2, 3, 4 -> Objects.toString(binding.root)
            5 -> {
                visibleChangeListener?.invoke(true, book)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindBook() {
        Glide.with(binding.genreItemBookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.genreItemBookCover)
        binding.genreItemBookName.text = book.name
        binding.genreItemBookDesc.text = book.intro.trim()
        // A score of zero or below hides the badge, but the text is still formatted; for example,
        // 7.86 becomes "7.9", with the decimal separator taken from the default locale.
        binding.bookScore.visibility = if (book.bookScore > .0f) VISIBLE else GONE
        binding.bookScore.text = String.format("%.1f", book.bookScore)
        // Status 2 gets the completed label and its background; any other status clears both the
        // text and the background.
        binding.searchItemBookState.text = if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)
        binding.searchItemBookFl.let {
            if (book.tags.isNotBlank()) {
                it.visibility = View.VISIBLE
                val tags = book.tags.split(",")
                // Every current chip goes into the pool before removeAllViews, so chips from the
                // previous book are reused instead of dropped.
                viewPool.addAll(it.children)
                it.removeAllViews()
                tags.forEach { tag ->
                    if (tag.isBlank()) return@forEach
                    // A blank entry, such as the middle of "a,,b", is skipped, and once five chips
                    // exist the remaining tags are ignored.
                    if (it.childCount > 4) return@forEach
                    (viewPool.removeFirstOrNull() as TextView? ?: LayoutInflater.from(context).inflate(R.layout.ranking_item_book_tab, it, false) as TextView).let { tv ->
                        tv.text = tag
                        // The tag is captured, but book.name and flItemClick are read when the
                        // click happens.
                        tv.setOnClickListener { flItemClick?.invoke(tag, book.name) }
                        it.addView(tv)
                    }
                }
            } else {
                it.visibility = View.GONE
            }
        }
        // Replaces any earlier click listener on the row; book and listener are read when the
        // click happens.
        setOnClickListener { listener?.invoke(book) }
    }

}
