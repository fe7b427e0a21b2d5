/*
 * Shows a notification banner that inflates its own layout, floats above its siblings through a
 * very large translation Z, and rests one measured height above its laid-out position. After
 * attaching it adjusts its parent's margins to its own width and the status bar. A tap or
 * animateOut slides it up by its height, and hideNow then sets it GONE and clears the Z.
 */
package app.framework.common.widgets.swipedismiss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.updateMarginsRelative
import com.ficcaopop.com.R
import app.ui.binding.NotifierViewLayoutBinding
import util.DensityUtils
import statusbar.StatusBarUtils

class NotifierView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0), View.OnClickListener {

    private lateinit var binding: NotifierViewLayoutBinding
    var autoHideDelay: Long = 0

    init {
        id = R.id.notifier_container
        // Full width, content height, with 8dp converted to pixels on every side.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            DensityUtils.dipToPx(8).let {
                setMargins(it, it, it, it)
            }
        }

        val inflater = LayoutInflater.from(context)
        binding = NotifierViewLayoutBinding.bind(inflater.inflate(R.layout.notifier_view_layout, null, false))

        addView(binding.root)
        // Int.MAX_VALUE keeps the banner drawn above siblings in the same parent; animateOut and
        // hideNow lower it again.
        ViewCompat.setTranslationZ(this, Int.MAX_VALUE.toFloat())
        ViewCompat.setElevation(this, DensityUtils.dipToPxFloat(6f))

        clipToPadding = false
        clipChildren = false
        val padding = DensityUtils.dipToPx(4)
        setPadding(padding, padding, padding, padding)
        setOnClickListener(this)
    }

    /**
     * Kotlin runs initializers in declaration order, so this is computed after the init block; its
     * first use is in onAttachedToWindow.
     */
    private val statusBarHeight = StatusBarUtils.statusBarHeight()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so both widths are known after layout. The end margin becomes the parent width
        // minus this width, e.g. 1080 - 1064 = 16 px, and the top clears the status bar; params
        // change only when they are FrameLayout.LayoutParams.
        post {
            if (parent is ViewGroup) {
                val contentContainer = parent as ViewGroup
                val lp = contentContainer.layoutParams
                if (lp is FrameLayout.LayoutParams) {
                    lp.updateMarginsRelative(
                        end = contentContainer.width - width,
                        start = 0,
                        bottom = 0,
                        top = statusBarHeight
                    )
                    contentContainer.layoutParams = lp
                }
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate().cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass resets this, e.g. a 200 px banner rests at -200 until moved.
        translationY = -measuredHeight.toFloat()
    }

    fun setMargin(dp: Int) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(dp, dp, dp, dp)
        }
    }

    fun setAutoHide(autoHide: Long) {
        autoHideDelay = autoHide
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setMessage(message: CharSequence) {
        binding.message.text = message
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    fun animateOut() {
        // The end action runs only when the slide finishes normally, not when it is cancelled.
        animate()
            .withEndAction { hideNow() }
            .withStartAction {
                ViewCompat.setTranslationZ(
                    this,
                    DEFAULT_Z_INDEX.toFloat()
                )
            }
            .translationY(-height.toFloat())
            .setStartDelay(0)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    fun hideNow() {
        // Cancel any running animation before hiding.
        animate().cancel()
        visibility = GONE
        post {
            ViewCompat.setTranslationZ(this, 0f)
        }
    }

    override fun onClick(v: View) {
        // Stops any running slide, so repeated taps restart the exit from the current position.
        animate().cancel()
        animateOut()
    }

    companion object {
        const val DEFAULT_Z_INDEX = 0
    }
}
