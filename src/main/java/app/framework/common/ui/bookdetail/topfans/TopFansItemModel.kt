/*
 * Epoxy model that binds one fan row from a BookReward: Glide avatar, name, rank display and VIP
 * badge. Ranks 1 to 3 get a medal frame and rank icon, and higher ranks get a zero-padded number.
 * Every branch sets visibility explicitly, so a recycled row does not keep the previous row's
 * badges.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.FanUserItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R
import app.model.BookReward

abstract class TopFansItemModel : ViewBindingEpoxyModelWithHolder<FanUserItemBinding>() {

    /**
     * Must be assigned before bind runs, or the lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var bookReward: BookReward

    override fun FanUserItemBinding.bind() {
        // The placeholder and error image are both img_user, so a missing or failing avatar URL
        // still shows the default head.
        Glide.with(fanUserHead).load(bookReward.avatarUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
            .into(fanUserHead)
        fanUserName.text = bookReward.name

        // The thresholds split at 3 and 4, so ranking 3 shows the frame and icon while ranking 4
        // shows the number. INVISIBLE keeps the hidden views' space, so the row layout does not
        // shift.
        fanUserAvatar.visibility =
            if (bookReward.ranking > 3) View.INVISIBLE else View.VISIBLE

        // rank image
        fanUserRank.visibility =
            if (bookReward.ranking > 3) View.INVISIBLE else View.VISIBLE

        // rank number text
        fanUserRankNum.visibility =
            if (bookReward.ranking < 4) View.INVISIBLE else View.VISIBLE

        // A ranking of 0 or below also takes this branch and gets the rank-three images through
        // else. In the number branch, %02d pads ranking 4 to "04" and leaves 12 as "12".
        if (bookReward.ranking < 4) {
            fanUserAvatar.setImageResource(
                when (bookReward.ranking) {
                    1 -> R.drawable.head_fan_rank_one
                    2 -> R.drawable.head_fan_rank_two
                    else -> R.drawable.head_fan_rank_three
                }
            )

            // rank image
            fanUserRank.setImageResource(
                when (bookReward.ranking) {
                    1 -> R.drawable.icon_fan_rank_one
                    2 -> R.drawable.icon_fan_rank_two
                    else -> R.drawable.icon_fan_rank_three
                }
            )
        } else {
            // rank number text
            fanUserRankNum.text = String.format("%02d", bookReward.ranking)
        }

        // user level
        if (bookReward.userVipLevel != 3) {
            // The badge shows only when userVipLevel is 3 and userVipType is 2 or 4. Every other
            // case uses GONE, which also frees its space.
            fanUserLevel.visibility = View.GONE
        } else {
            when (bookReward.userVipType) {
                2 -> {
                    fanUserLevel.visibility = View.VISIBLE
                    fanUserLevel.setImageResource(R.drawable.icon_user_level_month)
                }

                4 -> {
                    fanUserLevel.visibility = View.VISIBLE
                    fanUserLevel.setImageResource(R.drawable.ic_vip_inactive)
                }

                else -> {
                    fanUserLevel.visibility = View.GONE
                }
            }
        }

    }
}
