/*
 * Draws one ad mission row with a reward caption, a claim button, and either a countdown or a
 * finished mark, chosen by ad.displayState. The caller sets ad and adClickedListener, then calls
 * userProps. clearTimerListener detaches the countdown callback, so a finished timer no longer
 * changes the row.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.ficcaopop.com.R

import model.AdConfig
import app.ui.binding.MissionAdBinding

class MissionAdItem(context: Context) : FrameLayout(context) {

    /**
     * The binding is inflated and attached on first access, so the first userProps call builds the
     * views.
     */
    private val binding by lazy {
        MissionAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var adClickedListener: ((AdConfig) -> Unit)? = null

    lateinit var ad: AdConfig

    fun userProps() {
        binding.adDesc.text = context.resources.getString(R.string.purchase_sku_caption_prize, ad.reward.toString())
        // ad.displayState: 1 claimable, 2 counting down, 3 finished
        val isShowButton = (ad.displayState == 1 || ad.displayState == 5)
        binding.adButtonComplete.isVisible = isShowButton
        // Localized claim labels longer than 5 characters get a smaller 10 sp text size; shorter
        // ones use 13 sp.
        if (resources.getString(R.string.claim).length > 5) {
            binding.adButtonComplete.textSize = 10f
        } else {
            binding.adButtonComplete.textSize = 13f
        }
        binding.adTiming.isVisible = ad.displayState == 2
        binding.adFinish.isVisible = ad.displayState == 3
        if (ad.displayState == 2) {
            // When the countdown ends, the row switches to the claimable look without another
            // userProps call.
            binding.adTiming.onTimerFinishListener = {
                binding.adButtonComplete.isVisible = true
                binding.adButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim_click)
                binding.adTiming.isVisible = false
            }
            binding.adTiming.timePatterIsMinAndSecond = true
            binding.adTiming.timePattern = "%1\$02d:%2\$02d"
            // This is now plus ad.cooldown milliseconds, in seconds, so ad.cooldown = 90000 lands
            // 90 s ahead.
            binding.adTiming.setElapseTime((System.currentTimeMillis() + ad.cooldown) / 1000)
            binding.adTiming.start()
        } else if (ad.displayState == 1) {
            binding.adButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim_click)
        } else if (ad.displayState == 3) {
            binding.adButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim_finish)
        } else {
            binding.adButtonComplete.setBackgroundResource(R.drawable.button_mission_ad_claim_no_click)
        }
        // The click passes the ad held at click time, so the button follows whichever ad was last
        // assigned.
        binding.adButtonComplete.setOnClickListener {
            adClickedListener?.invoke(ad)
        }
    }

    fun clearTimerListener() {
        binding.adTiming.onTimerFinishListener = null
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

}
