/*
 * Stacks a horizontal RecyclerView pager under an index label, with PagerSnapHelper settling each
 * swipe on one page. setData replaces the list, returns to page 0 and refreshes the label. The
 * scroll listener then keeps currentIndex and the label in step, and it tells the indicator
 * listener after each settled page change. Taps go through the adapter to both click listeners.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The operations banner of the library and "me" pages: one image a page, swiped sideways and
 * snapped page by page, with a "current/total" label ([tv_index]) in the corner. An item's title
 * is the image's address.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Glide loads getTitle as the image source, and getItem is handed unchanged to the item click
     * listener.
     */
    interface Item {
        fun getTitle(): String
        fun getItem(): Any
    }

    /** Told the position of the banner that is shown (after a swipe settles) or tapped. */
    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }

    interface OnItemClickListener {
        fun onBannerClick(view: android.view.View?, position: Int, item: Any?)
    }

    /** The pages' adapter; the drawables shown while an image loads and when it fails. */
    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * 0 means none, and the matching Glide option is then skipped.
         */
        var placeHolderRes = 0
        var errorHolderRes = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            // Glide bound to the ImageView replaces any earlier load when a recycled view is bound
            // to another page.
            var request = Glide.with(image).load(items[position].getTitle())
            if (placeHolderRes != 0) request = request.placeholder(placeHolderRes)
            if (errorHolderRes != 0) request = request.error(errorHolderRes)
            request.into(image)
            image.setOnClickListener {
                // The position is read at tap time, not captured at bind, so it stays right after
                // items move. A tap during a pending change gives NO_POSITION and is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item listener is called before the banner listener, and either one may be
                // unset.
                itemClickListener?.onBannerClick(it, pos, items[pos].getItem())
                bannerClickListener?.onBannerClick(pos)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private val items = mutableListOf<Item>()
    private var itemClickListener: OnItemClickListener? = null
    private var bannerClickListener: OnBannerClickListener? = null
    private var indicatorListener: OnBannerClickListener? = null
    private var currentIndex = 0

    val adapter = BannerAdapter()

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val pager = RecyclerView(context).apply {
        layoutManager = this@BannerView.layoutManager
        adapter = this@BannerView.adapter
    }

    /** "current/total", bottom end. */
    @Suppress("PropertyName")
    val tv_index = TextView(context).apply {
        setTextColor(Color.WHITE)
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tv_index, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // Snapping makes every swipe end on one centred page, so findSnapView below can name it.
        snapHelper.attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a finished scroll counts, so a drag across pages reports nothing until it
                // settles. A settle back on the same page is also silent.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val view = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(view)
                if (position != currentIndex) {
                    currentIndex = position
                    updateIndex()
                    indicatorListener?.onBannerClick(position)
                }
            }
        })
    }

    fun setData(data: List<Item>) {
        items.clear()
        items.addAll(data)
        // Reset directly, without the indicator listener, so a new list is not reported as a page
        // change.
        currentIndex = 0
        adapter.notifyDataSetChanged()
        // This brings the pager back to the first page, so what is shown matches currentIndex = 0.
        pager.scrollToPosition(0)
        updateIndex()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        bannerClickListener = listener
    }

    fun setOnIndicatorPositionChangedListener(listener: OnBannerClickListener?) {
        indicatorListener = listener
    }

    fun getCurrentIndex(): Int = currentIndex

    private fun updateIndex() {
        // With two items on the second page this shows 2/2. An empty list clears the label rather
        // than showing 1/0.
        tv_index.text = if (items.isEmpty()) "" else "${currentIndex + 1}/${items.size}"
    }
}
