/*
 * Binds each FeedPost into an item_user_feed_back row: nickname, formatted time, content, status
 * number, kind label, a highlighted tip line, a circular avatar and up to four image thumbnails.
 * Each bind first hides all four thumbnails and then shows only those that loadImage fills, so a
 * recycled row never keeps images from an earlier post. Taps on the thumbnails are registered as
 * child clicks, which the hosting fragment handles.
 */
package app.framework.common.ui.feedback.user

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.FeedPost
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserFeedBackAdapter : BaseQuickAdapter<FeedPost, BaseViewHolder>(R.layout.item_user_feed_back) {

    /**
     * The row id is the post author's userId, or 0 when the item or its userId is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.userId?.toLong() ?: 0
    }

    /**
     * Shows the thumbnail again, undoing the hide done in convert, before Glide loads the URL with
     * a cross-fade.
     */
    fun loadImage(imageView: AppCompatImageView, imageUrl: String) {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    override fun convert(helper: BaseViewHolder, item: FeedPost) {
        // feedTime is in seconds and is multiplied by 1000 for Date, e.g. 1700 becomes 1700000 ms.
        // feedKind is one-based: kind 1 picks the first use_feed_items entry, and 0 or a kind past
        // the array's end shows an empty label.
        helper.setText(R.id.user_feed_nick, item.userNick)
            .setText(
                R.id.user_feed_time,
                SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                    .format(Date(item.feedTime.toLong().times(1000))),
            )
            .setText(R.id.user_feed_content, item.feedContent)
            .setText(R.id.user_feed_back_num, item.feedStatus.toString())
            .setText(
                R.id.user_feed_back_type,
                mContext.resources.getStringArray(R.array.use_feed_items).getOrNull(item.feedKind - 1) ?: "",
            )
            .setVisible(R.id.user_feed_img_one, false)
            .setVisible(R.id.user_feed_img_two, false)
            .setVisible(R.id.user_feed_img_three, false)
            .setVisible(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips, item.flagged)
            .addOnClickListener(R.id.user_feed_img_one)
            .addOnClickListener(R.id.user_feed_img_two)
            .addOnClickListener(R.id.user_feed_img_three)
            .addOnClickListener(R.id.user_feed_img_four)
        val appendResource = mContext.getString(R.string.tips_new_feed_back)
        // The span range 2 to length - 1 needs the tip string to have at least three characters;
        // for a ten-character string it colours indices 2 through 8.
        val builder = SpannableString(appendResource)
        // Red from the third character up to the last one
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#CE0000")), 2, builder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        helper.setText(R.id.user_feed_tips, builder)

        Glide.with(mContext)
            .load(item.userAvatar)
            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user).circleCrop())
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))
        // img_group is shown only when there are images, and only indices 0 to 3 get a thumbnail;
        // any further URLs are ignored.
        if (item.feedImages.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, false)
        } else {
            helper.setGone(R.id.img_group, true)
            item.feedImages.forEachIndexed { index, imageUrl ->
                when (index) {
                    0 -> {
                        loadImage(helper.getView(R.id.user_feed_img_one), imageUrl)
                    }
                    1 -> {
                        loadImage(helper.getView(R.id.user_feed_img_two), imageUrl)
                    }
                    2 -> {
                        loadImage(helper.getView(R.id.user_feed_img_three), imageUrl)
                    }
                    3 -> {
                        loadImage(helper.getView(R.id.user_feed_img_four), imageUrl)
                    }
                }
            }
        }
    }
}
