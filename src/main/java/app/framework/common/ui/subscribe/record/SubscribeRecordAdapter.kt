/*
 * Binds each CostBook purchase record to one list row. It loads the cover with Glide, shows or
 * hides the detail button, and fills in the title, the purchase time, the unlocked-chapters text
 * and the cost text. Clicks on the detail button go to whatever child-click listener the fragment
 * sets on this adapter.
 */
package app.framework.common.ui.subscribe.record

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.CostBook
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubscribeRecordAdapter :
    BaseQuickAdapter<CostBook, BaseViewHolder>(
        R.layout.item_subscribe_record,
        ArrayList()
    ) {

    override fun convert(helper: BaseViewHolder, item: CostBook) {
        val imageview = helper.getView<ImageView>(R.id.item_subscribe_record_cover)

        // A missing cover object or URL becomes an empty string before loading; the placeholder
        // shows while loading and the default cover on failure.
        val cover = item.bookCover?.vert.orEmpty()
        Glide.with(mContext)
            .load(cover)
            .apply(RequestOptions().centerCrop())
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade()).into(imageview)

        // Whole-book subscriptions hide the detail button and per-chapter records show it, because
        // setGone's second argument means visible.
        if (item.entireSubscription) {
            helper.setGone(R.id.item_subscribe_record_detail, false)
        } else {
            helper.setGone(R.id.item_subscribe_record_detail, true)
        }

        val unlockedChapterText =
            if (item.entireSubscription) {
                mContext.getString(R.string.subscribe_book_hint)
            } else {
                // For chapter purchases, costNum is inserted into the chapter hint format.
                String.format(mContext.getString(R.string.subscribe_chapter_hint), item.costNum)
            }

        // Coin is the first argument of the cost format and premium the second.
        val recordCountText = String.format(mContext.getString(R.string.my_unlocked_record_cost), item.coin, item.premium)

        helper
            .setText(R.id.item_subscribe_record_title, item.bookName)
            .addOnClickListener(R.id.item_subscribe_record_detail)
            .setText(
                R.id.item_subscribe_record_time, SimpleDateFormat(
                    mContext.getString(R.string.datetime_format_seconds),
                    Locale.getDefault()
                )
                    .format(Date(item.costTime * 1000L))
            )
            .setText(R.id.item_subscribe_unlocked_chapter, unlockedChapterText)
            .setText(R.id.item_subscribe_record_count, recordCountText)
    }
}
