/*
 * Binds each RankingTab into a ranking_item_left_tab row. The row is styled as highlighted or
 * plain by comparing its adapter position with selectedPosition. That one comparison picks the
 * title colour, the row background, the icon URL, and the colours Glide shows as error and
 * placeholder.
 */
package app.framework.common.ui.ranking.adapter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import util.DensityUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import com.elritix.domain.model.RankingTab

class RankingTabAdapter : BaseQuickAdapter<RankingTab, BaseViewHolder>(R.layout.ranking_item_left_tab, ArrayList()) {
    // Adapter position of the highlighted tab
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: RankingTab) {
        holder.run {
            // Only the first row gets 2dp of top padding, which offsets the top of the list. Every
            // other row gets 0dp at top and bottom.
            if (bindingAdapterPosition == 0) {
                itemView.setPadding(DensityUtils.dpToPx(4), DensityUtils.dpToPx(2), DensityUtils.dpToPx(4), DensityUtils.dpToPx(0))
            } else {
                itemView.setPadding(DensityUtils.dpToPx(4), DensityUtils.dpToPx(0), DensityUtils.dpToPx(4), DensityUtils.dpToPx(0))
            }
            setText(R.id.ranking_item_tab_tv, item.rankTypeTitle)
                    .setTextColor(R.id.ranking_item_tab_tv,
                            if (selectedPosition == bindingAdapterPosition) ContextCompat.getColor(mContext, R.color.colorAccent)
                            else ContextCompat.getColor(mContext, R.color.color_A3A1A6)
                    )
                    .itemView.setBackgroundResource(if (selectedPosition == bindingAdapterPosition) R.drawable.bg_solid_fff_left30 else R.color.color_F7F7FB)
        }
        // The highlighted row loads iconUrlActive and falls back to color_F7F7FB while loading or
        // on error. Other rows load iconUrl over white. The placeholder test is written with !=
        // but gives the same mapping.
        Glide.with(mContext).load(if (selectedPosition == holder.bindingAdapterPosition) item.iconUrlActive else item.iconUrl)
                .error(if (selectedPosition == holder.bindingAdapterPosition) R.color.color_F7F7FB else R.color.white)
                .placeholder(if (selectedPosition != holder.bindingAdapterPosition) R.color.white else R.color.color_F7F7FB)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getView(R.id.ranking_item_tab_iv) as ImageView)
    }
}
