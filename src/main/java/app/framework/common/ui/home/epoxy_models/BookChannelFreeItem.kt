/*
 * A FrameLayout that shows one book's cover, title and tag and reports clicks through listener.
 * The caller assigns book, recommend and sensorData and then calls bindData; reading an unassigned
 * lateinit property throws. The layout is inflated only on the first access to binding, which
 * happens inside bindData.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.RankingBookItemBinding
import com.ficcaopop.com.R

class BookChannelFreeItem @JvmOverloads constructor(context: Context) :
    FrameLayout(context, null, DEFAULT_VALUE) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated without attaching so that addView attaches it exactly once, on first use.
     */
    private val binding: RankingBookItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_channel_free_book, this, false)
        addView(view)
        RankingBookItemBinding.bind(view)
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
        Glide.with(binding.itemRankingBookCover).load(book.cover?.vert).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.itemRankingBookCover)
        binding.itemRankingBookTitle.text = book.name
        // A blank tag, including whitespace only, is hidden with INVISIBLE, so its space stays in
        // the layout.
        binding.addOnIcon.visibility = if (book.bookTag.isNotBlank()) View.VISIBLE else View.INVISIBLE
        binding.addOnIcon.text = book.bookTag
        // Replaces any earlier click listener; listener is read at click time, so it may be
        // assigned after bindData.
        setOnClickListener {
            listener?.invoke(book, recommend, "频道页", sensorData)
        }
    }
}
