package app.framework.common.ui.library

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ficcaopop.com.R

/**
 * One book of the empty shelf's recommend list (LibraryRecommendItemModel builds it): the cover
 * over the name. A tap hands the book and its recommend to the listener; the visibility
 * listeners are called by the model as Epoxy reports the item shown or hidden.
 */
class LibraryRecommendItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData

    @JvmField var listener: ((Book, Recommend) -> Unit)? = null

    @JvmField
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    @JvmField
    var fullVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null

    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val name = TextView(context).apply {
        maxLines = 2
    }

    init {
        orientation = VERTICAL
        val width = (96 * resources.displayMetrics.density).toInt()
        addView(cover, LayoutParams(width, width * 4 / 3))
        addView(name, LayoutParams(width, LayoutParams.WRAP_CONTENT))
        setOnClickListener { listener?.invoke(book, recommend) }
    }

    fun setListener(listener: ((Book, Recommend) -> Unit)?) {
        this.listener = listener
    }

    fun setVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, String, String) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /** Shows the bound book once the model has set every property. */
    fun afterPropsSet() {
        name.text = book.name
        Glide.with(this)
            .load(book.cover?.vert)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }
}
