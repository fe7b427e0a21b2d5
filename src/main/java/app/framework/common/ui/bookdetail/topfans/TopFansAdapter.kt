/*
 * Fills one fan-ranking row from a BookReward: avatar, name, a rank badge or a two-digit rank
 * number, and a VIP icon. Ranks below 4 get a medal frame and icon, and later ranks get text. The
 * VIP icon appears only for level 3 with type 2 or 4.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.widget.ImageView
import app.model.BookReward
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class TopFansAdapter : BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_fan_ranks) {

    override fun convert(holder: BaseViewHolder, item: BookReward) {
        // The default user image shows while the avatar loads and when it fails.
        Glide.with(mContext)
            .load(item.avatarUrl)
            .apply(
                RequestOptions.placeholderOf(R.drawable.img_user)
                    .error(R.drawable.img_user)
            )
            .into(holder.getView<ImageView>(R.id.fan_user_head))
        holder.setText(R.id.fan_user_name, item.name)
        // Sets the visibility of the rank icon and the rank number from the ranking. The branch
        // below sets these same views again, along with the avatar frame.
        holder.setVisible(R.id.fan_user_rank, item.ranking <4).setVisible(R.id.fan_user_rank_num, item.ranking > 3)
        // Any ranking below 4, including 0 or negative values, takes this branch, and anything
        // other than 1 or 2 gets the third-place images. Ranking 7 shows the text 07, while 123
        // shows 123, because %02d only pads to two digits.
        if (item.ranking < 4) {
            //1,2,3名
            holder.setVisible(R.id.fan_user_avatar, true).setVisible(R.id.fan_user_rank_num, false).setVisible(R.id.fan_user_rank, true)
                .setImageResource(R.id.fan_user_avatar, if (item.ranking == 1) R.drawable.head_fan_rank_one else if (item.ranking == 2) R.drawable.head_fan_rank_two else R.drawable.head_fan_rank_three)
                .setImageResource(
                    R.id.fan_user_rank,
                    if (item.ranking == 1) R.drawable.icon_fan_rank_one
                    else if (item.ranking == 2) R.drawable.icon_fan_rank_two
                    else R.drawable.icon_fan_rank_three
                )
        } else {
            //4名及以后
            holder.setVisible(R.id.fan_user_avatar, false).setVisible(R.id.fan_user_rank_num, true)
                .setVisible(R.id.fan_user_rank, false)
                .setText(R.id.fan_user_rank_num, String.format("%02d", item.ranking))
        }
        // Every path sets the visibility of fan_user_level, so a recycled row never keeps the
        // previous fan's icon.
        if (item.userVipLevel == 3) {
            when (item.userVipType) {
                2 -> holder.setVisible(R.id.fan_user_level, true)
                    .setImageResource(R.id.fan_user_level, R.drawable.icon_user_level_month)

                4 -> holder.setVisible(R.id.fan_user_level, true)
                    .setImageResource(R.id.fan_user_level, R.drawable.ic_vip_inactive)

                else -> holder.setVisible(R.id.fan_user_level, false)
            }
        } else {
            holder.setVisible(R.id.fan_user_level, false)
        }
    }

}
