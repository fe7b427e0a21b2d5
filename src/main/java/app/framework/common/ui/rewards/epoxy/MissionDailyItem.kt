/*
 * Binds one daily task row: its name, its reward text and an action area whose look depends on
 * daily.statusCode. "already_received" disables the button and shows a finished label.
 * "hang_in_the_air" shows a progress bar when max is positive, or a complete label otherwise.
 * "receive" shows a claim label. Taps pass the bound item to dailyListener.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MissionDailyBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.model.BenefitItem

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class MissionDailyItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: MissionDailyBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_daily_layout, this, false)
        addView(view)
        MissionDailyBinding.bind(view)
    }

    lateinit var daily: BenefitItem
    var dailyListener: ((BenefitItem) -> Unit)? = null

    @AfterPropsSet
    @SuppressLint("SetTextI18n")
    fun bind() {
        binding.nameText.text = daily.taskName
        // With rewardValue 20 and unit u, this shows "+20 u".
        binding.rewardText.setText("+" + daily.rewardValue + " " + daily.unit)
        // Re-enabled on every bind because a reused view may still be disabled from an
        // "already_received" item.
        binding.actionButton.isEnabled = true


        when (daily.statusCode) {
            "already_received" -> {
                binding.actionButton.isEnabled = false
                binding.progressBar.visibility = View.GONE
                binding.progressText.visibility = View.GONE
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.setBackgroundResource(R.drawable.button_mission_daily_finish)
                binding.actionText.setText(R.string.mission_daily_finished)
            }
            "hang_in_the_air" -> {
                // A max of zero or less leaves nothing to measure, so the row shows the complete
                // label instead. With progress 3, max 5 and progressUnit u, the bar is
                // three-fifths full and the text reads "3/5 u".
                if (daily.max > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressText.visibility = View.VISIBLE
                    binding.progressBar.max = daily.max
                    binding.progressBar.progress = daily.progress
                    binding.actionText.visibility = View.GONE
                    binding.progressText.setText(
                        daily.progress.toString() + "/" + daily.max + " " + daily.progressUnit
                    )
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.progressText.visibility = View.GONE
                    binding.actionText.visibility = View.VISIBLE
                    binding.actionText.setBackgroundResource(R.drawable.button_mission_daily_complete)
                    binding.actionText.setText(R.string.mission_daily_complete)
                }
            }
            "receive" -> {
                binding.progressBar.visibility = View.GONE
                binding.progressText.visibility = View.GONE
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.setBackgroundResource(R.drawable.button_mission_daily_claim)
                binding.actionText.setText(R.string.mission_daily_claim)

            }
        }

        // Taps on a disabled button do not fire this listener, so an already received item does
        // not reach dailyListener.
        binding.actionButton.setOnClickListener {
            dailyListener?.invoke(daily)
        }
    }
}
