/*
 * When an entry animation ends, starts two endless follow-up animations on the guide layout. The
 * center circle grows to three times its size while fading to 0.2 alpha, and the tip container
 * bobs 20 px. Both animators are kept in the layout's showAnimator and arrowAnimator fields.
 */
package app.framework.common.ui.reader

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

class GuideShowListener(private val layout: GuideLayout, private val targetView: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        layout.apply {
            val target = mBinding.centerCircle
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 3f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 3f)
            val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, .2f)
            val builderAnimator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, alpha)
            builderAnimator.duration = 800
            builderAnimator.addListener(ShowViewListener(target))
            // The default RESTART mode is used, so each 800 ms cycle jumps back to scale 1 and
            // full alpha.
            builderAnimator.repeatCount = ObjectAnimator.INFINITE
            builderAnimator.start()
            showAnimator = builderAnimator

            // TRANSLATION_Y runs from 20 to 0 in REVERSE mode, so the tips rise 20 px over 800 ms,
            // then sink back, again and again.
            val tips = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 20F, 0F)
            val tipsAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.textTipsContainer, tips)
            tipsAnimator.duration = 800
            tipsAnimator.addListener(GuideTipsListener(layout))
            tipsAnimator.repeatCount = ObjectAnimator.INFINITE
            tipsAnimator.repeatMode = ObjectAnimator.REVERSE
            tipsAnimator.start()
            arrowAnimator = tipsAnimator
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // The target becomes visible as the entry animation starts.
        targetView.visibility = View.VISIBLE
    }
}
