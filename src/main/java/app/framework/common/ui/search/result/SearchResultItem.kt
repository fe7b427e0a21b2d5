/*
 * Shows one search result. bindBook fills a lazily inflated layout from book, loads the cover with
 * Glide and rebuilds the tag row from recycled views. book is lateinit, so it must be set before
 * bindBook or before visibility states 5 and 6. Card clicks go to listener with book and mode, and
 * tag clicks go to flItemClick.
 */
package app.framework.common.ui.search.result

import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.SearchBookDescItemBinding
import app.book.model.SearchBook
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R

@SuppressLint("ViewConstructor")
class SearchResultItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Read at click time, so a listener set after bindBook still receives clicks.
     */
    var listener: ((SearchBook, Int) -> Unit)? = null

    @JvmField
    var mode = 0
    lateinit var book: SearchBook
    /**
     * Holds tag views taken off the tag row; any not reused in a bind stay here for the next one.
     */
    var recycledViews = ArrayDeque<View>()
    var flItemClick: ((String, String) -> Unit)? = null
    var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null


    /**
     * The first read inflates item_search_list and adds it as a child, once per instance,
     * whichever method reads it first.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_list, this, false)
        addView(view)
        SearchBookDescItemBinding.bind(view)
    }

    /** Reports states 5 and 6 to [visibleChangeListener]; the other states only log. */
    fun notifyVisibilityChanged(visibility: Int) {
        when (visibility) {
            0 -> {
                // Logs rootView rather than binding, so this state alone does not inflate the
                // layout.
                Log.e("SearchResultItem", "mode:$rootView ")
            }

            1 -> {
                Log.e("SearchResultItem", "mode:${binding.root} ")
            }

            2 -> {
                Log.e("SearchResultItem", "mode:${binding.root} ")
            }

            3 -> {
                Log.e("SearchResultItem", "mode:${binding.root} ")
            }

            4 -> {
                Log.e("SearchResultItem", "mode:${binding.root} ")
            }

            5 -> {
                visibleChangeListener?.invoke(true, book)

                Log.e("SearchResultItem", "mode:${binding.root} ")
            }

            6 -> {
                visibleChangeListener?.invoke(false, book)
                Log.e("SearchResultItem", "mode:${binding.root} ")
            }
        }
    }


    fun bindBook() {
        binding.searchItemBookName.text = book.name
        binding.searchItemBookDesc.text = book.intro
        // Uses one decimal in the default locale, e.g. 7 shows as 7.0; a score of 0 or less hides
        // the label.
        binding.searchItemBookScore.text = String.format("%.1f", book.bookScore.toFloat())
        binding.searchItemBookScore.isGone = book.bookScore <= 0
        binding.searchItemBookState.text =
            if (book.status == 0b10) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(
            if (book.status == 0b10) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent
        )
        Glide.with(binding.searchItemBookCover).load(book.cover?.vert)
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.searchItemBookCover)
        setOnClickListener { listener?.invoke(book, mode) }
        binding.searchItemBookFl.apply {
            if (book.tags.isNullOrBlank()) {
                isVisible = false
            } else {
                isVisible = true
                // Reuse the tag views of the previous bind.
                recycledViews.addAll(children)
                removeAllViews()

                // For example, "a,,b, c" gives a, b and " c": the empty piece is skipped and the
                // leading space is kept.
                book.tags.split(",").onEachIndexed { _, text ->
                    if (text.isNullOrBlank()) return@onEachIndexed
                    // Checked before each add, so at most five tags show: adds happen only while
                    // childCount is 0 to 4.
                    if (childCount > 0b100) return@onEachIndexed
                    // The last stored view is reused first; the cast needs the tag layout's root
                    // to be a TextView.
                    val view =
                        (recycledViews.removeLastOrNull() ?: LayoutInflater.from(context).inflate(
                            R.layout.ranking_item_book_tab,
                            this,
                            false
                        )) as TextView
                    view.text = text
                    // Captures this tag's text and the book's name at bind time.
                    view.setOnClickListener { flItemClick?.invoke(text, book.name) }
                    this.addView(view)
                }
            }
        }
    }


    /** value 0 */
    private companion object {

        const val DEFAULT_VALUE = 0

    }

    /** Logs the binding root and the identity of this item. */
    fun logDebugState() {
        Log.e("SearchResultItem", "mode:${binding.root} ")
        Log.e("SearchResultItem", "mode:${System.identityHashCode(this)} ")
    }
}
