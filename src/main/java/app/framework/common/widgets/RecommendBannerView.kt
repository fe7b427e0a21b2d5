/*
 * Pages are bare ImageViews in a horizontal RecyclerView, with a PagerSnapHelper attached so each
 * fling settles on one page. currentIndex is the one piece of shared state: setData resets it to
 * 0, the scroll listener moves it when a scroll comes to rest on a different page and only then
 * tells the indicator listener, and getCurrentIndex reads it. Images load through Glide at bind
 * time, using whatever imageOptions hold then.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The store's banner strip: one image a page, swiped sideways and snapped page by page. Items come
 * from setData; a tap reports the item's position, a settled swipe the new position.
 */
class RecommendBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** What a banner page shows. */
    interface BannerItem {
        fun getImageUrl(): String?
        fun getName(): String?
        fun getItem(): Any?
    }

    /** Kept for the listeners that register against the banner as a whole. */
    interface OnBannerListener

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: BannerItem)
    }

    fun interface OnIndicatorPositionChangedListener {
        fun onIndicatorPositionChanged(position: Int)
    }

    /** Drawables shown while a page's image loads and when it fails. */
    class ImageOptions {
        /**
         * Zero means none: a page's Glide request gets a placeholder or error drawable only when
         * the id is nonzero.
         */
        var placeholderRes = 0
        var errorRes = 0
    }

    val imageOptions = ImageOptions()

    private val items = mutableListOf<BannerItem>()
    private var itemClickListener: OnItemClickListener? = null
    private var indicatorListener: OnIndicatorPositionChangedListener? = null
    /**
     * Position of the last settled page; it changes only in setData and when a scroll goes idle.
     */
    private var currentIndex = 0

    /**
     * Shared by the pager and by findSnapView, so the snapped view's position is read from the
     * same layout.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()

    private val pager = RecyclerView(context).apply {
        layoutManager = this@RecommendBannerView.layoutManager
        adapter = PageAdapter()
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        snapHelper.attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Waiting for idle reports one change per settled swipe, not the pages passed
                // during a drag or fling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // Null when the pager shows no page, as with an empty list.
                val view = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(view)
                // A swipe that springs back to the same page notifies nothing.
                if (position != currentIndex) {
                    currentIndex = position
                    indicatorListener?.onIndicatorPositionChanged(position)
                }
            }
        })
    }

    fun setData(data: List<BannerItem>) {
        items.clear()
        items.addAll(data)
        // Reset without calling the indicator listener, so a later settle on page 0 reports
        // nothing either.
        currentIndex = 0
        pager.adapter?.notifyDataSetChanged()
        pager.scrollToPosition(0)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener?) {
        indicatorListener = listener
    }

    fun getCurrentIndex(): Int = currentIndex

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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
            val item = items[position]
            // The cast holds because onCreateViewHolder builds only ImageViews.
            val image = holder.itemView as ImageView
            image.contentDescription = item.getName()
            var request = Glide.with(image).load(item.getImageUrl())
            if (imageOptions.placeholderRes != 0) request = request.placeholder(imageOptions.placeholderRes)
            if (imageOptions.errorRes != 0) request = request.error(imageOptions.errorRes)
            request.into(image)
            image.setOnClickListener {
                // Read at tap time, so a page that moved since binding reports its current
                // position; NO_POSITION, during removal, drops the tap.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(pos, items[pos])
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
