package app.ui

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Forwards each callback to indicator.c and does nothing when c is null. a goes to a, b goes to c,
 * and c goes to b.
 */
class IndicatorPageListener(private val indicator: MagicIndicator) : ViewPager2.e_2() {
    override fun a(state: Int) {
        indicator.c?.a(state)
    }

    override fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.c?.c(position, positionOffset, positionOffsetPixels)
    }

    override fun c(position: Int) {
        indicator.c?.b(position)
    }
}
