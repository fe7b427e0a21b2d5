/*
 * Shows one book tag as a tappable chip. A tap passes the tag's text to listener and then reports
 * the click to SensorsData tracking. bindTag sets the text and initClickListener wires the tap.
 * The companion onTagClick does the same work for a caller that holds the item and the view.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TagBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DetailTagItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding: TagBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_tag, this, false)
        addView(view)
        TagBinding.bind(view)
    }
    var listener: ((String) -> Unit)? = null

    fun initClickListener() {
        binding.root.setOnClickListener { view ->
            listener?.invoke(binding.tag.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun bindTag(tag: String) {
        binding.tag.text = tag
    }

    companion object {
        /** The shared click dispatcher's form of the click initClickListener sets up. */
        @JvmStatic
        fun onTagClick(item: DetailTagItem, view: View) {
            item.listener?.invoke(item.binding.tag.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
