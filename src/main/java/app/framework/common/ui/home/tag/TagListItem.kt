/*
 * A row view that shows one SearchBook: its name, intro, score, status badge, a cover loaded by
 * Glide, and up to five clickable tag chips. The layout is inflated into this frame the first time
 * the binding is read. book is lateinit, so it must be set before bindBook runs or before
 * visibility states 5 and 6 arrive. A row click passes the book to listener, and a chip click
 * passes the tag name and the book id to flItemClick.
 */
package app.framework.common.ui.home.tag

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R
import app.ui.binding.SearchBookIntroItemBinding
import app.book.model.SearchBook
import java.util.Objects

class TagListItem constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so this frame becomes
     * its parent.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_tag_list, this, false)
        addView(view)
        SearchBookIntroItemBinding.bind(view)
    }
    lateinit var book: SearchBook
    var listener: ((SearchBook) -> Unit)? = null
    var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null
    var flItemClick: ((String, String) -> Unit)? = null

    // Only reads the views, which forces the lazy binding to inflate.
    fun logState() {
        Objects.toString(binding.rootView)
        System.identityHashCode(this)
    }

    // States 5 and 6 report the item to the visibility listener as shown and hidden.
    fun onVisibilityStateChanged(visibilityState: Int) {
        when (visibilityState) {
            // State 0 reads the frame's own rootView and does not touch the lazy binding.
            0 -> Objects.toString(rootView)
            1 -> Objects.toString(binding.rootView)
            2 -> Objects.toString(binding.rootView)
            3 -> Objects.toString(binding.rootView)
            4 -> Objects.toString(binding.rootView)
            5 -> {
                visibleChangeListener?.invoke(true, book)
                Objects.toString(binding.rootView)
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                Objects.toString(binding.rootView)
            }
        }
    }

    /**
     * Chips taken off the container by the previous bind wait here and are reused before any new
     * chip is inflated.
     */
    private val recycledViews = ArrayDeque<View>()

    fun bindBook() {
        binding.searchItemBookName.text = book.name
        binding.searchItemBookIntro.text = book.intro
        // The score is hidden when it is zero or below, but its text is still set to one decimal
        // place; for example, 4.25 is shown as 4.3.
        binding.bookScore.isVisible = book.bookScore > 0
        binding.bookScore.text = String.format("%.1f", book.bookScore)
        // Status 2 gets the completed label and a badge background. Every other status clears
        // both, so an earlier bind's badge does not remain on this view.
        binding.searchItemBookState.text = when (book.status) {
            2 -> context.resources.getString(R.string.ranking_compelete)
            else -> ""
        }
        binding.searchItemBookState.setBackgroundResource(
            when (book.status) {
                2 -> R.drawable.bg_btn_solid_4d000_6
                else -> android.R.color.transparent
            }
        )
        val cover = book.cover
        // The request is tied to the cover view, showing the placeholder while loading and the
        // default cover on error.
        Glide.with(binding.searchItemBookCover)
            .load(cover?.vert)
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.searchItemBookCover)
        setOnClickListener {
            listener?.invoke(book)
        }

        if (book.tags.isNotBlank()) {
            binding.searchItemBookFl.isVisible = true
            // Tags come as one comma-separated string, and blank pieces are skipped; for example,
            // "a,,b," yields chips a and b only.
            val list = book.tags.split(",") as List<String>
            // The current chips go into the recycle queue before the container is cleared, so a
            // rebind reuses them instead of inflating new ones.
            recycledViews.addAll(binding.searchItemBookFl.children)
            binding.searchItemBookFl.removeAllViews()
            // The childCount check admits a chip while 0 to 4 are present, so at most five are
            // shown.
            list.forEachIndexed { _, tagName ->
                if (tagName.isNotBlank() && binding.searchItemBookFl.childCount <= 4) {
                    // A recycled view is cast to TextView; when the queue is empty, a new chip is
                    // inflated without attaching and then added below.
                    val tv = recycledViews.removeFirstOrNull() as TextView? ?: let {
                        LayoutInflater.from(context).inflate(
                            R.layout.ranking_item_book_tab,
                            binding.searchItemBookFl,
                            false,
                        ) as TextView
                    }
                    tv.text = tagName
                    // Each chip, reused or new, gets a fresh listener that captures this tagName
                    // and the current book id.
                    tv.setOnClickListener {
                        flItemClick?.invoke(
                            tagName,
                            book.id.toString(),
                        )
                    }
                    binding.searchItemBookFl.addView(tv)
                }
            }
        } else {
            // Without tags the container is only hidden; its old chips stay until a later bind
            // with tags moves them to the recycle queue.
            binding.searchItemBookFl.isVisible = false
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
