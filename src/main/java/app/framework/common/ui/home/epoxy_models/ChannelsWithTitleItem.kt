/*
 * Shows a horizontal row of titled channel cards built from the banners of a StoreRecommend, and
 * reports taps through a callback. The binding is created lazily on first use: it inflates the
 * layout into this frame and sets up the list with a horizontal layout, spacing and
 * CategoryAdapter. A caller sets recommend and listener, then calls populate, which attaches the
 * tap handler and gives the banners to the adapter. removeTouchListener detaches the handler. The
 * handler looks up recommend.banners by position, so recommend must be set before any tap.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.Priority

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.ui.binding.RecommendChannelsBinding
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import ui.ItemSpacingDecoration
import elritix.io.component.widget.IconTextView

class ChannelsWithTitleItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * On first access this inflates into this frame (attachToParent is true) and reads
     * categoryItemAdapter, which creates that adapter lazily at the same time.
     */
    private val binding: RecommendChannelsBinding by lazy {
        RecommendChannelsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            with(list) {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter = categoryItemAdapter
                addItemDecoration(
                    ItemSpacingDecoration(
                        ItemSpacingDecoration.Builder().apply {
                            startSpacing = 20
                            endSpacing = 20
                            horizontalSpacing = 12
                            verticalSpacing = 12
                        }
                    )
                )
            }
        }
    }

    /**
     * Receives the tapped banner's appLink first and its title second.
     */
    var listener: ((String, String) -> Unit)? = null

    private val categoryItemAdapter by lazy {
        CategoryAdapter()
    }

    /**
     * One lazily created instance, so populate and removeTouchListener can remove the same object
     * they added; the position is used as an index into recommend.banners, the list the adapter
     * was given.
     */
    private val itemTouchListener by lazy {
        object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                listener?.invoke(
                    recommend.banners[position].appLink,
                    recommend.banners[position].title
                )
            }
        }
    }

    /**
     * Must be assigned before populate or a tap, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommend: StoreRecommend

    class CategoryAdapter : BaseQuickAdapter<StoreRecommendBanner, BaseViewHolder>(R.layout.item_home_recommend_channel_with_title) {

        /**
         * Sets the banner title as the card name and loads its image with immediate priority,
         * showing the same placeholder while loading and on failure.
         */
        override fun convert(holder: BaseViewHolder, item: StoreRecommendBanner) {
            holder.getView<IconTextView>(R.id.channel_name).setText(item.title)
            Glide.with(mContext)
                .load(item.img)
                .placeholder(R.drawable.placeholder_rect)
                .error(R.drawable.placeholder_rect)
                .priority(Priority.IMMEDIATE)
                .into(holder.getView(R.id.channel_cover) as ImageView)
        }
    }

    fun populate() {
        with(binding) {
            // Removing first means repeated populate calls keep one registration, so each tap
            // fires the callback once instead of once per call.
            list.removeOnItemTouchListener(itemTouchListener)
            list.addOnItemTouchListener(itemTouchListener)
        }
        //init category item
        categoryItemAdapter.setNewData(recommend.banners)
    }

    /**
     * Only detaches the handler; a later populate attaches it again.
     */
    fun removeTouchListener() {
        with(binding) {
            list.removeOnItemTouchListener(itemTouchListener)
        }
    }
}
