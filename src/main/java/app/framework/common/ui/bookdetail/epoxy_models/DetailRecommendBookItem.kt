/*
 * Shows one recommended book as a grid cell with a cover, a name and an optional tag, and passes
 * clicks and visibility changes to listeners the caller sets. book, recommend and sensorData must
 * all be set before bindData runs, and sensorData before dispatchAction receives a state from 3 to
 * 6, because these calls read those lateinit fields. bindData loads the cover and wires the click.
 * dispatchAction turns a numeric visibility state into calls on the two visibility listeners.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.Recommend
import app.ui.binding.DetailRecommendBookBinding
import com.ficcaopop.com.R
import java.util.Objects

class DetailRecommendBookItem(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData
    var listener: ((Book, Recommend, ItemSensorData?) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((isFullVisible: Boolean, ItemSensorData) -> Unit)? = null
    private val binding: DetailRecommendBookBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_grid, this, false)
        addView(view)
        DetailRecommendBookBinding.bind(view)
    }

    fun logDebugInfo() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    fun bindData() {
        // A null vertical cover falls back to an empty string. The error drawable replaces a
        // failed load, the placeholder shows while loading, and the image fades in with a
        // cross-fade.
        Glide.with(binding.cover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.cover)
        binding.title.text = book.name
        binding.bookAddText.text = book.bookTag
        binding.bookAddText.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE
        // The click reads the fields at tap time, so rebinding with a new book changes what a
        // later tap reports.
        binding.root.setOnClickListener {
            listener?.invoke(book, recommend, sensorData)
        }
    }

    // States 3 and 4 report full visibility, 5 and 6 report visibility
    fun dispatchAction(visibilityState: Int) {
        // State 3 sends full visibility false and 4 sends true. State 5 sends visibility true and
        // 6 sends false. States 0 to 2, and any other value, reach no listener.
        when (visibilityState) {
            0 -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }

            else -> {
            }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
