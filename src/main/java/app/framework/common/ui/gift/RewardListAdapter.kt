/*
 * Binds reward options into list rows. Each row shows the item's value followed by its coin name,
 * plus its image. Only the row at selectedPosition shows the selected marker and an enabled coin
 * label.
 */
package app.framework.common.ui.gift

import app.model.RewardItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class RewardListAdapter : BaseQuickAdapter<RewardItem, BaseViewHolder>(R.layout.item_reward) {
    /**
     * Defaults to the first row. Assigning it does not rebind any rows, so the adapter must be
     * notified before the change shows.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: RewardItem) {
        holder.setText(R.id.item_reward_coin, "${item.value}${item.coin_name}")
                .setVisible(R.id.item_reward_selected, selectedPosition == holder.bindingAdapterPosition)
                .setEnabled(R.id.item_reward_coin, selectedPosition == holder.bindingAdapterPosition)
                .addOnClickListener(R.id.item_reward_view).setTag(R.id.item_reward_view, item)
                .setImageResource(R.id.item_reward_image, item.img)
    }
}
