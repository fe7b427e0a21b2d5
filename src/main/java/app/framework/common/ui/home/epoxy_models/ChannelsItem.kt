/*
 * Shows a horizontal row of channel tiles from recommend.channels. The binding is built lazily,
 * which inflates the layout, sets a horizontal layout manager, attaches the adapter and adds
 * spacing. refreshChannels registers the click listener and loads the channels into the adapter,
 * so recommend must be set before it runs. A tap looks the channel up by position in
 * recommend.channels and sends its appLink and channelName to listener.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.Channel
import app.model.StoreRecommend
import ui.ItemSpacingDecoration
import app.ui.binding.RecommendChannelsBinding

class ChannelsItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    lateinit var recommend: StoreRecommend
    var listener: ((String, String) -> Unit)? = null
    /**
     * First access also creates categoryItemAdapter, because the adapter is assigned here.
     */
    private val binding: RecommendChannelsBinding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.recommend_home_channels, this, false)
        addView(view)
        RecommendChannelsBinding.bind(view).apply {
            list.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = categoryItemAdapter
            }
            list.addItemDecoration(
                ItemSpacingDecoration(
                    ItemSpacingDecoration.Builder().apply {
                        // These are spacing values handed to ItemSpacingDecoration, added once
                        // when the binding is created.
                        startSpacing = 20
                        endSpacing = 20
                        horizontalSpacing = 12
                        verticalSpacing = 12
                    }
                )
            )
        }
    }
    private val categoryItemAdapter by lazy { ChannelCategoryAdapter() }
    private val itemTouchListener by lazy { ChannelItemClickListener(this) }

    /**
     * Removing before adding keeps exactly one registration even when this is called repeatedly.
     */
    fun refreshChannels() {
        binding.list.removeOnItemTouchListener(itemTouchListener)
        binding.list.addOnItemTouchListener(itemTouchListener)
        // The adapter shows this list, and the click listener indexes recommend.channels, so both
        // must hold the same items.
        categoryItemAdapter.setNewData(recommend.channels)
    }

    /**
     * Detaches the tap handling; calling refreshChannels registers it again.
     */
    fun removeTouchListener() {
        binding.list.removeOnItemTouchListener(itemTouchListener)
    }

    class ChannelItemClickListener(private val item: ChannelsItem) : OnItemClickListener() {
        override fun onSimpleItemClick(
            adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?,
            view: View,
            position: Int
        ) {
            // The position comes from the adapter, so it is only valid while recommend.channels
            // still matches the list the adapter was given.
            item.listener?.invoke(item.recommend.channels[position].appLink, item.recommend.channels[position].channelName)
        }
    }

    class ChannelCategoryAdapter :
        BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.item_home_recommend_channel) {
        override fun convert(helper: BaseViewHolder, item: Channel) {
            helper.setText(R.id.channel_name, item.channelName)
            // The same rectangle drawable is shown while loading and when the image fails.
            Glide.with(mContext).load(item.img).placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect).transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<ImageView>(R.id.channel_cover))
        }
    }
}
