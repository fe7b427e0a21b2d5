/*
 * Makes the given view visible as soon as an animation starts. End, cancel and repeat do nothing,
 * so the view stays visible afterward.
 */
package app.framework.common.ui.reader

import android.animation.Animator
import android.view.View

class ShowViewListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
    }
}
