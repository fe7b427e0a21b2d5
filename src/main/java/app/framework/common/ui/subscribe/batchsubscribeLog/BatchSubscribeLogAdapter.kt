/*
 * Binds each BatchSubscribeDetail row to the item_batch_record layout, showing only its chapter
 * title; the list starts empty and the fragment fills it.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.BatchSubscribeDetail
import java.util.ArrayList

class BatchSubscribeLogAdapter: BaseQuickAdapter<BatchSubscribeDetail, BaseViewHolder>(R.layout.item_batch_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: BatchSubscribeDetail) {
        helper.setText(R.id.item_batch_record_title, item.chapterTitle)
    }
}
