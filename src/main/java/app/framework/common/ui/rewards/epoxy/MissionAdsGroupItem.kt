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
     * list must be assigned first, or the lateinit read throws.
     */
    fun setProps() {
        // Only entries with non-zero g count, so f values 5 and 10, with g = 0 on the second, sum
        // to 5. A click still passes the full list.
        val watchAdList = list.filter { it.g != 0 }
        val sum = watchAdList.sumOf { it.f }
        binding.nameText.text = context.getString(R.string.watch_ads_to_get_vouchers_nl, sum)
        binding.storeImage.setImageResource(R.drawable.bg_mission_ad_item)
        binding.storeImage.setOnClickListener {
            listener?.invoke(list)
        }
        binding.pointStoreText.text = context.getString(R.string.mission_daily_claim_now)
        // This is posted because lineCount is only known once the text has been laid out.
        binding.nameText.post {
            updateTopMargin()
        }
    }

    private fun updateTopMargin() {
        val isCaptionSingleLine = binding.nameText.lineCount == 1
        val lp = binding.pointStoreText.layoutParams as ViewGroup.MarginLayoutParams
        if (isCaptionSingleLine) {
            lp.topMargin = DensityUtils.dpToPx(10)
        } else {
            lp.topMargin = DensityUtils.dpToPx(0)
        }
        binding.pointStoreText.layoutParams = lp
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
