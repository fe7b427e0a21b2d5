/*
 * Makes the guide tip container visible when its animation starts, so the tips stay hidden until
 * the bobbing animation runs. The other callbacks do nothing.
 */
package app.framework.common.ui.reader

import android.animation.Animator
import android.view.View

class GuideTipsListener(private val layout: GuideLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        layout.mBinding.textTipsContainer.visibility = View.VISIBLE
    }
}
