/*
 * Renders one book as a list row with its cover, name, intro, subclass name, tag label and score.
 * Callers must set book, recommend and sensorData before calling bind, because all three are
 * lateinit and bind reads them. The click handler reads them again at tap time, so it reports
 * whatever values are set then. The layout is inflated and attached the first time binding is
 * read. A tap on the row passes the book, the recommend, the BOOK_LIST entry value and sensorData
 * to listener.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import com.ficcaopop.com.R
import app.ui.binding.BookListBinding
import app.model.Book
import app.model.StoreRecommend

class BookListItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_list, this, false)
        addView(view)
        BookListBinding.bind(view)
    }

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    fun bind() {
        Glide.with(binding.cover).load(book.cover?.vert.orEmpty()).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        binding.name.text = book.name
        binding.intro.text = book.intro
        binding.subclassName.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // A score of zero or below hides the label, and an empty bookTag hides the tag label, even
        // though both texts are still set.
        binding.bookScore.isVisible = book.score > 0f
        binding.bookScore.text = "%.1f".format(book.score)
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()
        setOnClickListener {
            listener?.invoke(
                book, recommend, RecommendEntryFrom.BOOK_LIST.value, sensorData
            )
        }
    }

}
