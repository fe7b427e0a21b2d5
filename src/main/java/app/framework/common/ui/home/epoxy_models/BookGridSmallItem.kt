/*
 * A FrameLayout grid cell that inflates the same layout as BookGridItem and binds the book the
 * same way. book, recommend and sensorData must be assigned before bindData, and the first
 * bindData call inflates the layout through the lazy binding. A click reports the bound book, its
 * recommend, a fixed page name and sensorData through listener.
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
import app.ui.binding.StoreItemBinding
import com.ficcaopop.com.R

class BookGridSmallItem @JvmOverloads constructor(context: Context) :
    FrameLayout(context, null, DEFAULT_VALUE) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated without attaching, so the explicit addView attaches it once.
     */
    private val binding: StoreItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_grid, this, false)
        addView(view)
        StoreItemBinding.bind(view)
    }

    var listener: ((book: Book, recommend: StoreRecommend, pageName: String, sensor: ItemSensorData) -> Unit)? =
        null

    var visibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)? =
        null

    var fullVisibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)? =
        null

    lateinit var book: Book
    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData
    fun bindData() {
        Glide.with(binding.storeItemBookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.storeItemBookCover)
        binding.storeItemBookName.text = book.name
        binding.bookTag.text = book.bookTag
        // isVisible false means GONE, so the tag frees its space; a whitespace-only tag is still
        // shown.
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()
        // listener is read when the click happens, so setting it after bindData still works.
        setOnClickListener {
            listener?.invoke(book, recommend, "频道页", sensorData)
        }
    }
}
