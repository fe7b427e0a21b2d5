/*
 * Draws one summary card for a group of ad missions, showing the total reward of the entries that
 * have shows left and a claim label. Setting list and then calling setProps fills the card, and
 * tapping the card hands the whole list to listener. After layout, the claim label gets a 10 dp
 * top margin when the caption fits on one line.
 */
package app.framework.common.ui.rewards.epoxy

import util.DensityUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ficcaopop.com.R

import model.AdConfig
import app.ui.binding.MissionPointItemBinding

class MissionAdsGroupItem(context: Context) : FrameLayout(context) {

    lateinit var list: List<AdConfig>

    var listener: ((List<AdConfig>) -> Unit)? = null

    private val binding by lazy {
        MissionPointItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * list must be assigned first, because reading it uninitialized throws.
     */
    fun setProps() {
        // Only entries with shows left count, so rewards 5 and 10, with showNum 0 on the second,
        // sum to 5. A click still passes the full list.
        val watchAdList = list.filter { it.showNum != 0 }
        val sum = watchAdList.sumOf { it.reward }
        binding.missionDailyName.text = context.getString(R.string.watch_ads_to_get_vouchers_nl, sum)
        binding.missionPointStoreView.setImageResource(R.drawable.bg_mission_ad_item)
        binding.missionPointStoreView.setOnClickListener {
            listener?.invoke(list)
        }
        binding.missionPointStore.text = context.getString(R.string.mission_daily_claim_now)
        // lineCount is known only after the caption is laid out, so the margin update is posted to
        // run afterwards.
        binding.missionDailyName.post {
            updateTopMargin()
        }
    }

    private fun updateTopMargin() {
        val isCaptionSingleLine = binding.missionDailyName.lineCount == 1
        val lp = binding.missionPointStore.layoutParams as ViewGroup.MarginLayoutParams
        if (isCaptionSingleLine) {
            lp.topMargin = DensityUtils.dpToPx(10)
        } else {
            lp.topMargin = DensityUtils.dpToPx(0)
        }
        binding.missionPointStore.layoutParams = lp
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
