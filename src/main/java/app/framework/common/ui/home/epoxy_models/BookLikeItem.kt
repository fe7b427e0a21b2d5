/*
 * Renders one book as a card with its cover, name, intro, score and up to three tappable tag chips
 * inside a flow layout. Callers set book and sensorData, then call bind, and the layout is
 * inflated and attached the first time binding is read. Tag chip views are pooled in a deque
 * between binds, so binding a new book reuses chips already made instead of inflating new ones.
 * Taps on the card go out through listener and taps on a chip through tagListener, and either does
 * nothing while its callback is null.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import com.ficcaopop.com.R
import app.ui.binding.StoreItemBookLikeBinding
import app.model.Book

class BookLikeItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the card view joins this layout
     * on the first bind.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_like, this, false)
        addView(view)
        StoreItemBookLikeBinding.bind(view)
    }

    /**
     * Must be set before bind, or reading it throws.
     */
    lateinit var book: Book

    lateinit var sensorData: ItemSensorData
    var listener: ((Book, ItemSensorData) -> Unit)? = null
    var tagListener: ((String, String) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    // Tag views taken out of the flow layout, reused on the next bind
    private val recycledViews = ArrayDeque<View>()

    fun bind() {
        Glide.with(binding.bookCover).load(book.cover?.vert.orEmpty()).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookCover)
        binding.bookName.text = book.name
        binding.bookDesc.text = book.intro

        // A score of zero or below hides the label, though its text is still set; 4.25 renders as
        // 4.3.
        binding.bookScore.isVisible = book.score > 0f
        binding.bookScore.text = "%.1f".format(book.score)

        if (book.tags.isNotBlank()) {
            binding.rankingItemBookFl.isVisible = true

            val tags = book.tags.split(",")
            binding.rankingItemBookFl.apply {
                // Current chips go back into the pool before being detached, so each bind starts
                // from an empty layout and draws on views made earlier.
                recycledViews.addAll(children)
                removeAllViews()
                // For "a,,b,c,d" the empty piece is skipped, a, b and c become chips, and d is
                // dropped because three chips already exist.
                tags.forEachIndexed { index, tag ->
                    // Show at most three non-blank tags
                    if (tag.isBlank() || childCount > 2) {
                        return@forEachIndexed
                    }

                    // Takes a pooled chip when one is left and otherwise inflates a new one;
                    // unused chips stay pooled for later binds.
                    val tagView =
                        recycledViews.removeFirstOrNull() as TextView? ?: LayoutInflater.from(this@BookLikeItem.context)
                            .inflate(R.layout.ranking_item_book_tab, this, false) as TextView

                    tagView.text = tag

                    tagView.setOnClickListener {
                        tagListener?.invoke(tag, book.name)
                    }

                    addView(tagView)
                }
            }
        } else {
            binding.rankingItemBookFl.isVisible = false
        }

        binding.root.setOnClickListener {
            listener?.invoke(
                book, sensorData
            )
        }
    }
}
