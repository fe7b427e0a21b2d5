/*
 * Renders one book as a compact row with its cover, name, subclass name shown as the category, and
 * a tag label, with no intro or score. Callers must set book, recommend and sensorData before
 * bind, and the layout is inflated and attached the first time binding is read. A tap anywhere on
 * the view sends the book, the recommend, the BOOK_LIST entry value and sensorData to listener.
 * This is the same entry value that BookListItem sends.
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
import app.ui.binding.StoreItemBookListLiteBinding
import app.model.Book
import app.model.StoreRecommend

class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_list_lite, this, false)
        addView(view)
        StoreItemBookListLiteBinding.bind(view)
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
        binding.category.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // An empty bookTag hides the label after its text has already been set.
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()

        setOnClickListener {
            listener?.invoke(
                book, recommend, RecommendEntryFrom.BOOK_LIST.value, sensorData
            )
        }
    }
}
