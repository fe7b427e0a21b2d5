/*
 * Shows a task name and forwards taps on its point-store view to pointStoreListener. daily must be
 * set before Epoxy calls bind, which reads it without a check.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.MissionDailyItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.model.BenefitItem

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class MissionPointStoreItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: MissionDailyItemBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_point_layout, this, false)
        addView(view)
        MissionDailyItemBinding.bind(view)
    }

    var pointStoreListener: (() -> Unit)? = null

    lateinit var daily: BenefitItem

    @AfterPropsSet
    @SuppressLint("SetTextI18n")
    fun bind() {
        binding.missionDailyName.text = daily.taskName
        // The listener is looked up at tap time. If it is null the tap does nothing, and a
        // listener assigned later is still used.
        binding.missionPointStore.setOnClickListener {
            pointStoreListener?.invoke()
        }
    }
}
