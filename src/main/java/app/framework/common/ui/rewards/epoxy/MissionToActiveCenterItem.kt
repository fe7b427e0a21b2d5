/*
 * Holds a single button whose taps call toActiveCenterListener; the layout is inflated on first
 * bind.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.MissionToActiveCenterBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class MissionToActiveCenterItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: MissionToActiveCenterBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_to_active_center_layout, this, false)
        addView(view)
        MissionToActiveCenterBinding.bind(view)
    }
    var toActiveCenterListener: (() -> Unit)? = null

    @AfterPropsSet
    @SuppressLint("SetTextI18n")
    fun bind() {
        // The callback is read when the button is tapped. A null listener makes the tap do
        // nothing, and one set after binding is still picked up.
        binding.toActiveCenterButton.setOnClickListener {
            toActiveCenterListener?.invoke()
        }
    }
}
