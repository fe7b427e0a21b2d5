/*
 * Custom FrameLayout that draws a store section header from a StoreRecommend: a name, an optional
 * countdown and a "more" row. Callers set recommend and optionally listener, then call
 * refreshContent. The binding is inflated into this layout on first use.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.StoreItemTitleBinding2
import com.ficcaopop.com.R
import app.model.StoreRecommend

class TitleItem(context: Context) : FrameLayout(context, null, 0) {


    /**
     * Must be set before refreshContent, which reads it with no null check.
     */
    lateinit var recommend: StoreRecommend
    var listener: ((String) -> Unit)? = null

    private val binding: StoreItemTitleBinding2 by lazy {
        StoreItemTitleBinding2.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * A positive limitTime wins: it starts the countdown and hides the more row. Otherwise the
     * more row shows only when both actionName and action are non-empty, and discountTime may
     * still start the countdown. For example, limitTime 0 with discountTime 3600 uses the
     * limit-time pattern.
     */
    fun refreshContent() {
        // The subtitle is still written below, but the hint stays hidden.
        binding.hint.visibility = View.GONE
        binding.name.text = recommend.name
        binding.hint.text = recommend.subtitle

        val validTime = recommend.limitTime > 0
        binding.apply {
            if (validTime) {
                moreView.visibility = View.GONE
                discountChronometer.visibility = View.VISIBLE
                discountChronometer.setElapseTime(recommend.limitTime)
                discountChronometer.timePattern = resources.getString(R.string.main_time_pattern)
                discountChronometer.styled = true
                discountChronometer.start()

            } else {
                moreView.visibility =
                    if (recommend.actionName.isNotEmpty() && recommend.action.isNotEmpty()) View.VISIBLE else View.GONE
                more.text = recommend.actionName
                discountChronometer.visibility = View.GONE
            }

        }
        // This is true only when the limitTime branch did not run, since only that branch made the
        // chronometer visible.
        if (binding.discountChronometer.visibility != View.VISIBLE) {
            val canVisible = recommend.discountTime > 0
            binding.discountChronometer.visibility = if (canVisible) View.VISIBLE else View.GONE
            if (canVisible) {
                binding.discountChronometer.apply {
                    setElapseTime(recommend.discountTime)
                    timePattern =
                        resources.getString(R.string.main_limittime_pattern)

                    start()
                }
            }
        }
        // Taps on the more row pass recommend.action to listener.
        binding.moreView.setOnClickListener {
            listener?.invoke(recommend.action)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
