/*
 * A frame view that shows one recommended book with a title hint, a cover and an add-to-library
 * button. Both clicks are reported through one listener, together with the book, its recommend
 * record and its sensor data. Callers set book, recommend, sensorData, inLib and hint, then call
 * refresh to draw them.
 */
package app.framework.common.ui.library.dialog

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.ficcaopop.com.R
import app.ui.binding.BookItemBinding
import com.bumptech.glide.request.RequestOptions.placeholderOf
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DialogSixItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The item layout is inflated and added to this frame on first access, which happens in
     * refresh.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_action_dialog_book, this, false)
        addView(view)
        BookItemBinding.bind(view)
    }
    var listener: ((View, Book, Recommend, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null
    // 可见变化监听
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * These must be assigned before refresh, or reading them throws.
     */
    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData
    var inLib: Boolean = false
    var hint: String = ""

    fun refresh() {
        binding.titleView.text = hint
        binding.bookName.text = book.name
        binding.addLibraryButton.text =
            context.getString(if (inLib) R.string.reader_setting_added else R.string.reader_setting_add_library)
        // Once the book is in the library the button is disabled, so only the row click reaches
        // the listener.
        binding.addLibraryButton.isEnabled = !inLib
        binding.addLibraryButton.setOnClickListener { listener?.invoke(it, book, recommend, sensorData) }
        binding.rootView.setOnClickListener { listener?.invoke(binding.rootView, book, recommend, sensorData) }
        Glide.with(binding.bookCover)
            .load(book.cover?.vert.orEmpty())
            .apply(placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookCover)
    }
}
