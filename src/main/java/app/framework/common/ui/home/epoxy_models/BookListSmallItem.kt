/*
 * Shows one book from a recommendation list as a small card. The caller must set book, recommend
 * and sensorData before calling bindData, or reading them throws. bindData fills the cover, texts,
 * score and tag. It also installs a click handler that passes the book, its recommendation and the
 * sensor data to listener.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.BookListSmallItemBinding
import com.ficcaopop.com.R

class BookListSmallItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null
    /**
     * The layout is inflated on first access and added as a child, so the first bindData call
     * builds the view and later calls reuse it.
     */
    private val binding: BookListSmallItemBinding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.store_item_book_list_small, this, false)
        addView(view)
        BookListSmallItemBinding.bind(view)
    }

    fun bindData() {
        // A null cover falls back to an empty string, so the request always has a model; a failed
        // load shows default_cover.
        Glide.with(binding.storeItemBookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookCover)

        binding.storeItemBookName.text = book.name
        binding.storeItemBookDesc.text = book.intro
        binding.storeItemBookCategoryName.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // The score is hidden unless it is positive, but its text is still formatted; a score of
        // 8.0 reads "8.0".
        binding.bookScore.isVisible = book.score > 0
        binding.bookScore.text = String.format("%.1f", book.score)
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()
        // The lambda reads the fields when tapped, so it reports whatever book and recommend are
        // set at that moment, not those from bind time.
        setOnClickListener { listener?.invoke(book, recommend, RecommendEntryFrom.BOOK_LIST.value, sensorData) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
