/*
 * Overlay FrameLayout that inflates reader_guide_layout into itself as soon as it is constructed,
 * and lets callers set the tip text. It also exposes three animator slots that other code fills.
 */
package app.framework.common.ui.reader

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TipsOverlayBinding
import com.ficcaopop.com.R
import util.DensityUtils

class GuideLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Inflated unattached and then added by hand, so the overlay view becomes this layout's only
     * child.
     */
    val mBinding = TipsOverlayBinding.bind(LayoutInflater.from(context).inflate(R.layout.reader_guide_layout, this, false).also {
        addView(it)
    })

    /**
     * 40dp converted to pixels once, when the view is constructed.
     */
    private val offsetPx = DensityUtils.dpToPx(40f)

    @JvmField
    var arrowAnimator: ObjectAnimator? = null

    @JvmField
    var showAnimator: ObjectAnimator? = null

    @JvmField
    var hideAnimator: ObjectAnimator? = null

    fun setGuideTips(tips: String) {
        mBinding.textTips.text = tips
    }
}
