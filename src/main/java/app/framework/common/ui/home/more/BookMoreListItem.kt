/*
 * Shows one book as a list row. The row inflates its layout into itself on first use, and bindBook
 * fills the cover, text, score, completion badge and tag chips from book. Callers set book and
 * sensorData before calling bindBook. Clicks go back through listener for the whole row and
 * through mFlItemClick for a single tag.
 */
package app.framework.common.ui.home.more

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children

import app.framework.common.ui.home.ItemSensorData

import com.ficcaopop.com.R

import app.ui.binding.BookItemBinding2
import app.model.Book

class BookMoreListItem @JvmOverloads constructor(
        context: Context
) : FrameLayout(context, null, 0) {

    lateinit var book: Book

    lateinit var sensorData: ItemSensorData

    var listener: ((Book, ItemSensorData) -> Unit)? = null

    var visibleChangeListener : ((Boolean, Book, ItemSensorData) -> Unit)? = null

    var mFlItemClick : ((json:String)-> Unit)? = null

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so the layout is built only
     * when binding is first read.
     */
    private val bindingLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.item_home_more_book, this, false).also {
            addView(it)
        }.let {
            BookItemBinding2.bind(it)
        }
    }

    private val binding by bindingLazy

    private val recycledViews = ArrayDeque<View>()

    /**
     * Needs book and sensorData set first, because reading an unset lateinit property throws.
     */
    fun bindBook() {
        // A null vertical cover becomes an empty string; default_cover shows if the load fails.
        Glide.with(binding.homeItemBookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.homeItemBookCover)

        binding.homeItemBookName.text = book.name
        binding.homeItemBookDesc.text = book.intro.trim()
        // A score of 7.46 prints as "7.5"; a score of 0 or below hides the view.
        binding.homeItemBookScore.text = String.format("%.1f", book.score)
        binding.homeItemBookScore.visibility = if (book.score <= 0f) View.GONE else View.VISIBLE
        binding.bookAddText.apply {
            text = book.bookTag
            visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.searchItemBookState.apply {
            // Only status 2 gets the completed text and badge background; other values clear both,
            // so a reused row shows nothing.
            text = if (book.status == 2) this@BookMoreListItem.context.resources.getString(R.string.ranking_compelete) else ""
            setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)
        }

        if (book.tags.isBlank()) {
            binding.homeItemBookCategory.visibility = View.GONE
        } else {
            binding.homeItemBookCategory.visibility = View.VISIBLE
            val tagList = book.tags.split(",")
            binding.homeItemBookCategory.apply {
                // Keep the current tag views so they can be reused for the new tags
                recycledViews.addAll(children)
                // Views must be detached before they are added again; queued views that are not
                // reused stay for the next call.
                removeAllViews()
                // Blank entries are skipped, so "a,,b" gives two chips; the count is checked
                // before each add, so at most four chips appear.
                tagList.forEachIndexed { _, text ->
                    if (text.isNotBlank() && childCount <= 3) {
                        // Takes a queued view first and inflates one only when the queue is empty.
                        val tagView = recycledViews.removeFirstOrNull() as TextView?
                                ?: LayoutInflater.from(this@BookMoreListItem.context).inflate(R.layout.ranking_item_book_tab, this, false) as TextView
                        tagView.text = text
                        // Each chip reports its own tag text, not the whole book.
                        tagView.setOnClickListener { mFlItemClick?.invoke(text) }
                        addView(tagView)
                    }
                }
            }
        }
        // Reads book at click time, so the click reports whichever book was bound last.
        binding.rootView.setOnClickListener { listener?.invoke(book, sensorData) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
