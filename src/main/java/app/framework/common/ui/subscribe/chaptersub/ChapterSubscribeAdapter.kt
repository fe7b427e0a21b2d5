/*
 * Binds each CostDetail into an item_chapter_record row: the chapter title, the unlock time, and a
 * cost line built from coin and premium. It also sets a detail button that is shown only for batch
 * records, and clicks on it go to the adapter's item-child click listener.
 */
package app.framework.common.ui.subscribe.chaptersub

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.CostDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChapterSubscribeAdapter : BaseQuickAdapter<CostDetail, BaseViewHolder>(R.layout.item_chapter_record, ArrayList()){
    override fun convert(helper: BaseViewHolder, item: CostDetail) {
        val count = String.format(mContext.getString(R.string.my_unlocked_record_cost),
            if (item.coin == 0) 0 else item.coin,
            if (item.premium == 0) 0 else item.premium)

        helper.setText(R.id.item_chapter_record_title, item.chapterTitle)
            .setText(R.id.item_subscribe_unlocked_chapter_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(1000L * item.costTime)))
            .setText(R.id.item_chapter_record_count, count)
            .setGone(R.id.item_chapter_record_detail, item.batch)
            .addOnClickListener(R.id.item_chapter_record_detail)
    }
}
