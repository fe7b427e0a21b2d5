/*
 * Binds each preference's name and a selected or unselected icon based on selected == 1. The icon
 * is registered as a child click target, so the fragment's item-child listener fires on icon taps.
 */
package app.framework.common.ui.reading_preference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import entity.ReadingPreference

class ReadingPrefersAdapter : BaseQuickAdapter<ReadingPreference, BaseViewHolder>(R.layout.item_reading_prefer_layout) {
    override fun convert(holder: BaseViewHolder, item: ReadingPreference) {
        holder.addOnClickListener(R.id.iv_preferred)
            .setImageResource(R.id.iv_preferred, if (item.selected == 1) R.drawable.ic_reading_preferred_selected else R.drawable.ic_reading_preferred_unselected)
            .setText(R.id.tv_class_name, item.name)
    }
}
