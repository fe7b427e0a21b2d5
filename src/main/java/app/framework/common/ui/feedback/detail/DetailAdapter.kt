/*
 * Binds the rows of a feedback thread into a RecyclerView: the opening post, staff replies and
 * user follow-ups, each with text, a formatted time and up to four image slots. The framework asks
 * getDefItemViewType for a row's numeric type, and onCreateDefViewHolder turns that number into
 * one of three layouts. convert then fills the views according to which FeedbackItem subclass the
 * row holds. Every image slot is registered as a child click target, so taps reach the item-child
 * listener the owner sets on this adapter. The adapter starts with an empty list and gets its rows
 * from the owner.
 */
package app.framework.common.ui.feedback.detail

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import feedback.FeedbackItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * getDefItemViewType and onCreateDefViewHolder must stay in step: every type value an item can
 * report needs a layout case, or holder creation throws.
 */
class DetailAdapter : BaseQuickAdapter<FeedbackItem, BaseViewHolder>(ArrayList()) {

    /**
     * Runs on every bind, also for recycled holders, so each branch rewrites its texts and
     * visibilities instead of relying on what the holder showed for an earlier row.
     */
    override fun convert(helper: BaseViewHolder, item: FeedbackItem) {
        when (item) {
            is FeedbackItem.Header -> {
                item.feedback.apply {
                    // feedKind is treated as 1-based: kind 1 picks index 0 of the use_feed_items
                    // array, and kind 3 picks index 2.
                    val typePosition = this.feedKind - 1
                    // map feedKind to its label
                    val typeStringArray = mContext.resources.getStringArray(R.array.use_feed_items)
                    val type = typeStringArray.run {
                        // Out-of-range kinds, such as 0 or any value past the array's size, give
                        // an empty label instead of throwing.
                        if (this.size > typePosition && typePosition >= 0)
                            this[typePosition]
                        else ""
                    }
                    // format the unix timestamp (seconds)
                    val time = mContext.getString(R.string.datetime_format_seconds).let { format ->
                        SimpleDateFormat(format, Locale.getDefault()).format(Date(this.feedTime * 1000L))
                    }
                    // The image group's visibility follows whether feedImages has entries, and all
                    // four slots get click listeners even when some of them stay hidden.
                    helper.setText(R.id.feedback_detail_content, this.feedContent)
                        .setText(R.id.feedback_detail_type, type)
                        .setText(R.id.feedback_detail_time, time)
                        .setGone(R.id.feedback_detail_image_group, this.feedImages.isNotEmpty())
                        .addOnClickListener(R.id.feedback_detail_image_1)
                        .addOnClickListener(R.id.feedback_detail_image_2)
                        .addOnClickListener(R.id.feedback_detail_image_3)
                        .addOnClickListener(R.id.feedback_detail_image_4)
                    // Slots are only touched when there are images; with none, the whole group is
                    // already handled by setGone above.
                    if (this.feedImages.isNotEmpty()) {
                        (0 until 4)
                            .map {
                                // Fixed mapping from index 0..3 to the four slot views, so a
                                // slot's index equals the index of the image it shows.
                                when (it) {
                                    0 -> helper.getView<ImageView>(R.id.feedback_detail_image_1)
                                    1 -> helper.getView<ImageView>(R.id.feedback_detail_image_2)
                                    2 -> helper.getView<ImageView>(R.id.feedback_detail_image_3)
                                    3 -> helper.getView<ImageView>(R.id.feedback_detail_image_4)
                                    else -> throw IllegalArgumentException("没有更多图片了")
                                }
                            }
                            .mapIndexed { index, imageView ->
                                if (index < this.feedImages.size) {
                                    // Slot i shows image i: with 2 images, slots 0 and 1 load and
                                    // slots 2 and 3 go invisible. Images past the fourth are not
                                    // shown in the row.
                                    imageView.visibility = View.VISIBLE
                                    // Glide ties the request to the target view, so a new load
                                    // into a recycled slot replaces the earlier one; the gray
                                    // placeholder shows until the image arrives.
                                    Glide.with(mContext)
                                            .load(this.feedImages[index])
                                            .placeholder(R.drawable.placeholder_gray)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(imageView)
                                } else {
                                    // INVISIBLE rather than GONE keeps the empty slot's layout
                                    // space.
                                    imageView.visibility = View.INVISIBLE
                                }
                            }
                    }
                }
            }
            is FeedbackItem.Reply -> {
                item.reply.apply {
                    // Reply times are in seconds and are multiplied by 1000L into the milliseconds
                    // Date expects, e.g. 60 becomes 60000.
                    helper.setText(R.id.feedback_reply_content, this.admContent)
                            .setText(R.id.feedback_reply_time,
                                    SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds),
                                            Locale.getDefault()).format(Date(this.timestamp * 1000L)))
                            .setGone(R.id.feedback_reply_image_group, this.replyImages.isNotEmpty())
                            .addOnClickListener(R.id.feedback_reply_image_1)
                            .addOnClickListener(R.id.feedback_reply_image_2)
                            .addOnClickListener(R.id.feedback_reply_image_3)
                            .addOnClickListener(R.id.feedback_reply_image_4)
                    // Same four-slot fill as the header, driven by replyImages.
                    if (this.replyImages.isNotEmpty()) {
                        (0 until 4)
                            .map {
                                when (it) {
                                    0 -> helper.getView<ImageView>(R.id.feedback_reply_image_1)
                                    1 -> helper.getView<ImageView>(R.id.feedback_reply_image_2)
                                    2 -> helper.getView<ImageView>(R.id.feedback_reply_image_3)
                                    3 -> helper.getView<ImageView>(R.id.feedback_reply_image_4)
                                    else -> throw IllegalArgumentException("没有更多图片了")
                                }
                            }
                            .mapIndexed { index, imageView ->
                                if (index < this.replyImages.size) {
                                    imageView.visibility = View.VISIBLE
                                    Glide.with(mContext)
                                            .load(this.replyImages[index])
                                            .placeholder(R.drawable.placeholder_gray)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(imageView)
                                } else {
                                    imageView.visibility = View.INVISIBLE
                                }
                            }
                    }
                }
            }
            is FeedbackItem.UserReply -> {
                item.userReply.apply {
                    // Follow-ups are built from the same post type as the header, but they also
                    // show the nickname and avatar.
                    helper.setText(R.id.feedback_reply_user_content, this.feedContent)
                            .setText(R.id.feedback_reply_user_nick, this.userNick)
                            .setText(R.id.feedback_reply_user_time,
                                    SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds),
                                            Locale.getDefault()).format(Date(this.feedTime * 1000L)))
                            .setGone(R.id.feedback_reply_user_image_group, this.feedImages.isNotEmpty())
                            .addOnClickListener(R.id.feedback_reply_user_image_1)
                            .addOnClickListener(R.id.feedback_reply_user_image_2)
                            .addOnClickListener(R.id.feedback_reply_user_image_3)
                            .addOnClickListener(R.id.feedback_reply_user_image_4)

                    // The avatar loads on every bind, whether or not there are images; img_user is
                    // shown both while loading and when the load fails.
                    Glide.with(helper.itemView).load(this.userAvatar).error(R.drawable.img_user).placeholder(R.drawable.img_user)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(helper.getView<ImageView>(R.id.feedback_reply_user_avatar))
                    // Same four-slot fill, driven by this post's feedImages.
                    if (this.feedImages.isNotEmpty()) {
                        (0 until 4)
                                .map {
                                    when (it) {
                                        0 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_1)
                                        1 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_2)
                                        2 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_3)
                                        3 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_4)
                                        else -> throw IllegalArgumentException("没有更多图片了")
                                    }
                                }
                                .mapIndexed { index, imageView ->
                                    if (index < this.feedImages.size) {
                                        imageView.visibility = View.VISIBLE
                                        Glide.with(mContext)
                                                .load(this.feedImages[index])
                                                .placeholder(R.drawable.placeholder_gray)
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into(imageView)
                                    } else {
                                        imageView.visibility = View.INVISIBLE
                                    }
                                }
                    }
                }
            }
        }
    }

    /**
     * The item's own type value picks the layout; position indexes the adapter's current data
     * list.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 inflates the header layout, 2 the staff reply layout and 3 the user reply layout.
        // Any other value throws, so a new item type needs a case here.
        when (viewType) {
            1 -> return super.createBaseViewHolder(parent, R.layout.item_feed_detail_header)
            2 -> return super.createBaseViewHolder(parent, R.layout.item_feed_detail_reply)
            3 -> return super.createBaseViewHolder(parent, R.layout.item_feed_detail_user_reply)
            else -> throw IllegalArgumentException("No such viewType of $viewType, Cannot create ViewHolder.")
        }
    }
}
