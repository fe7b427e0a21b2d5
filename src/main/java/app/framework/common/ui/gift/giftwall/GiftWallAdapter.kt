/*
 * Binds each BookReward to a gift wall row: the sender's avatar, name, reward time, and a
 * rich-text prize description whose links can be tapped.
 */
package app.framework.common.ui.gift.giftwall

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

import group.deny.app.util.RichTextParser


import android.text.format.DateUtils

import app.model.BookReward

class GiftWallAdapter : BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_giftwall_detail) {

    override fun convert(helper: BaseViewHolder, item: BookReward) {
        with(item) {
            // The user image stands in while the avatar loads and again if loading fails.
            Glide.with(mContext)
                .load(avatarUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                .into(helper.getView<ImageView>(R.id.user_head))
        }
        helper.setText(R.id.user_name, item.name)
        // costTime is in seconds but DateUtils expects milliseconds, so 90 becomes 90000; the
        // flags show the date with its year and the time of day.
        helper.setText(R.id.reward_time, DateUtils.formatDateTime(mContext, item.costTime * 1000L, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME))
        val richDesc = RichTextParser(item.prizeDesc).apply {
            parse()
        }
        helper.getView<TextView>(R.id.reward_desc).run {
            // Without LinkMovementMethod, link spans in the built text would be drawn but would
            // not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = richDesc.buildSpannedText(mContext, 0)
        }
    }
}
