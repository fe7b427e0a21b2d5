/*
 * FrameLayout that fills a flow layout with one tag view per entry in recommend.topTags and
 * forwards tag clicks to listener. Set recommend before calling refreshTags.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.FlowLayoutBinding
import com.ficcaopop.com.R
import app.model.StoreRecommend

class TopTagsItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val VIEW_TYPE = 0
    }

    lateinit var recommend: StoreRecommend

    var listener: ((String) -> Unit)? = null

    private val binding: FlowLayoutBinding by lazy {
        FlowLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun refreshTags() {
        // Clearing first stops repeated refreshes from stacking duplicate tags. An empty topTags
        // leaves the layout empty.
        binding.flowLayout.removeAllViews()
        for (tag in recommend.topTags) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_toptag, binding.flowLayout, false)
            // Throws if item_home_toptag has no tv_tag TextView.
            view.findViewById<TextView>(R.id.tv_tag)!!.text = tag.tagName
            binding.flowLayout.addView(view)
        }
        binding.flowLayout.setItemClickListener {
            listener?.invoke(it.toString())
        }

    }
}
