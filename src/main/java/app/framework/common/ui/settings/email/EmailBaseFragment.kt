/*
 * Provides a base fragment that slides a view horizontally by the full screen width over 400 ms
 * while changing its alpha. Each of the four animate methods builds a one-shot ObjectAnimator for
 * the given view, starts it at once and stores it in its matching field. The listeners set that
 * field back to null when the animation ends or is cancelled. Enter animations make the view
 * visible as they start, and exit animations hide it and reset its translation and alpha when they
 * end. onDestroyView cancels any stored animator that is still running.
 */
package app.framework.common.ui.settings.email

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.framework.common.BaseFragment
import androidx.viewbinding.ViewBinding

abstract class EmailBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * Resolved only on the first read of width, so the fragment must be attached by then, because
     * requireContext throws otherwise.
     */
    private val screenWidth =
        lazy { requireContext().resources.displayMetrics.widthPixels.toFloat() }

    companion object {
        const val STATE_IDLE = 0
    }

    val width: Float
        get() = screenWidth.value

    /**
     * Each field holds the animator of its kind so onDestroyView can cancel it, and that
     * animator's own listener clears the field again.
     */
    var enterLeftAnimator: ObjectAnimator? = null
    var enterRightAnimator: ObjectAnimator? = null
    var exitRightAnimator: ObjectAnimator? = null
    var exitLeftAnimator: ObjectAnimator? = null

    fun animateEnterFromLeft(view: View) {
        // Slides in from one screen width left of rest while fading in from half alpha; on a 1080
        // px wide screen, translationX goes from -1080 to 0 and alpha from 0.5 to 1 over 400 ms.
        val enterLeftAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -width, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f)
        ).apply {
            duration = 400L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    enterLeftAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    enterLeftAnimator = null
                }

                // Moves the view off screen before making it visible, so it does not show at its
                // resting place before the first frame.
                override fun onAnimationStart(animation: Animator) {
                    view.translationX = -width
                    view.visibility = View.VISIBLE
                }
            })
            start()
        }

        this.enterLeftAnimator = enterLeftAnim
    }

    fun animateEnterFromRight(view: View) {
        // Alpha stays at 1 throughout, so entry from the right is a pure slide from +width to 0.
        val enterRightAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, width, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
        ).apply {
            duration = 400L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    enterRightAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    enterRightAnimator = null
                }

                override fun onAnimationStart(animation: Animator) {
                    view.translationX = width
                    view.visibility = View.VISIBLE
                }
            })
            start()
        }

        this.enterRightAnimator = enterRightAnim
    }

    fun animateExitToLeft(view: View) {
        // Fades to 0.2 while sliding one screen width to the left; ExitLeftEndListener then hides
        // the view and puts it back at rest, ready to be shown again.
        val exitLeft = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -width),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.2f)
        ).apply {
            duration = 400L
            addListener(ExitLeftEndListener(view, this@EmailBaseFragment))
            start()
        }

        this.exitLeftAnimator = exitLeft
    }

    // Hides the view once it has left the screen and restores its position and alpha
    class ExitLeftEndListener(
        private val view: View,
        private val fragment: EmailBaseFragment<*>
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationX = 0f
            view.alpha = 1f
            fragment.exitLeftAnimator = null
        }

        /**
         * Only clears the field here, because Animator.cancel also calls onAnimationEnd
         * afterwards, and that call hides and resets the view.
         */
        override fun onAnimationCancel(animation: Animator) {
            fragment.exitLeftAnimator = null
        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    // Hides the view once it has left the screen and restores its position and alpha
    class ExitRightEndListener(
        private val view: View,
        private val fragment: EmailBaseFragment<*>
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationX = 0f
            view.alpha = 1f
            fragment.exitRightAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            fragment.exitRightAnimator = null
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    fun animateExitToRight(view: View) {
        // Mirrors the exit to the left, ending at +width and alpha 0.4 instead of 0.2.
        val exitRight = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, width),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f)
        ).apply {
            duration = 400L
            addListener(ExitRightEndListener(view, this@EmailBaseFragment))
            start()
        }

        this.exitRightAnimator = exitRight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling fires each animator's listener, which nulls its field; for the exit animators
        // it also runs onAnimationEnd, leaving the view hidden.
        if (enterLeftAnimator?.isRunning == true) {
            enterLeftAnimator?.cancel()
        }

        if (enterRightAnimator?.isRunning == true) {
            enterRightAnimator?.cancel()
        }

        if (exitRightAnimator?.isRunning == true) {
            exitRightAnimator?.cancel()
        }

        if (exitLeftAnimator?.isRunning == true) {
            exitLeftAnimator?.cancel()
        }
    }
}
