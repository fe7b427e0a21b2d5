/*
 * Shows a step-by-step guide as an overlay on a root view. show() attaches one reused
 * MaskContainer over the root and posts the first step. showStep() turns each GuideBuilder into a
 * hole rectangle in the mask's coordinates and adds its tips view, which placeTips() positions
 * once it has been measured. The mask draws a dim layer and clears each hole with its builder's
 * shape. A tap moves `step` forward and a back press can dismiss; both go through next() and
 * dismiss().
 */
package group.deny.highlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import guide.ABOVE
import guide.ALIGN_END
import guide.ALIGN_START
import guide.BELOW
import guide.CENTER
import guide.GuideBuilder
import guide.VERTICAL

/**
 * The guide overlay: a mask laid over [root] (the activity's window) with a hole around each
 * highlighted view and the tips view placed next to it. [highlightParameters] holds the steps, each
 * a list of highlights shown together; a tap on the mask goes to the next step, and after the last
 * one the guide is dismissed.
 */
open class HighlightImpl(private val root: ViewGroup) {

    /**
     * The mask is added to the window's decor view, so it covers the whole window rather than one
     * content view.
     */
    constructor(activity: Activity) : this(activity.window.decorView as ViewGroup)

    /**
     * requireActivity() throws when the fragment is not attached, so only build this from an
     * attached fragment.
     */
    constructor(fragment: Fragment) : this(fragment.requireActivity())

    /**
     * Each entry is one step. addHighlight makes one-builder steps, but the list is public and a
     * caller can add a step with several builders, all lit at once.
     */
    val highlightParameters = mutableListOf<List<GuideBuilder>>()

    /** The library screen's name for [highlightParameters]. */
    val highlightViews get() = highlightParameters

    /**
     * Created once and reused across show/dismiss cycles; being attached to a parent is what marks
     * the guide as showing.
     */
    val maskContainer = MaskContainer(root.context)

    /**
     * Runs right after the mask is attached, before the first step's holes are computed.
     */
    var onShowCallback: (() -> Unit)? = null
    /**
     * Runs only when a showing guide is dismissed, whether by the last tap, by back or by a direct
     * call.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onDismiss: (() -> Unit)?
        get() = onDismissCallback
        set(value) { onDismissCallback = value }

    val isShowing: Boolean get() = maskContainer.parent != null

    /**
     * Index into highlightParameters of the step on screen; show() resets it to 0.
     */
    private var step = 0

    init {
        maskContainer.setOnClickListener { onMaskClick(this) }
        // Focusable in touch mode so requestFocus() in show() works and the key listener receives
        // the back key.
        maskContainer.isFocusableInTouchMode = true
        maskContainer.setOnKeyListener { _, keyCode, event ->
            // With interceptBackPressed, back closes the guide instead of leaving the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && maskContainer.interceptBackPressed) {
                // True is returned for both DOWN and UP so neither reaches the screen, but the
                // guide closes only on UP.
                if (event.action == KeyEvent.ACTION_UP) dismiss()
                true
            } else false
        }
    }

    fun addHighlight(block: () -> GuideBuilder) {
        // The block runs now, so the builder's view references are captured when added, not at
        // show().
        highlightParameters.add(listOf(block()))
    }

    /** false: no dimmed mask and no hole, only the tips (a pop-up next to the view). */
    fun enableHighlight(enable: Boolean) {
        // Only read in onDraw, so set it before show() or before a step change triggers a redraw.
        maskContainer.enableHighlight = enable
    }

    fun interceptBackPressed(intercept: Boolean) {
        maskContainer.interceptBackPressed = intercept
    }

    fun show() {
        // A second show() while showing, or a show() with no steps, does nothing and fires no
        // callback.
        if (isShowing || highlightParameters.isEmpty()) return
        step = 0
        // Added last, so it draws above the root's other children and gets touches first.
        root.addView(maskContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskContainer.requestFocus()
        // Deferred so the view positions are read after the mask has been attached, not within
        // this call.
        maskContainer.post { showStep(highlightParameters[step]) }
        onShowCallback?.invoke()
    }

    fun dismiss() {
        if (!isShowing) return
        // Drops the tips views so the next show() starts with none from this run.
        maskContainer.removeAllViews()
        root.removeView(maskContainer)
        onDismissCallback?.invoke()
    }

    /** Shows the next step, or closes the guide after the last one. */
    fun next() {
        // With 3 steps at step 1, 2 < 3 shows step 2; at step 2, 3 < 3 fails and the guide closes.
        if (step + 1 < highlightParameters.size) {
            step++
            showStep(highlightParameters[step])
        } else {
            dismiss()
        }
    }

    private fun showStep(builders: List<GuideBuilder>) {
        maskContainer.removeAllViews()
        val holes = mutableListOf<Pair<RectF, GuideBuilder>>()
        // Both positions are in window coordinates, so subtracting the mask's origin gives
        // coordinates inside the mask.
        val origin = IntArray(2).also { maskContainer.getLocationInWindow(it) }
        for (builder in builders) {
            // A builder whose view is unset and whose id is not found in the root is skipped
            // entirely: no hole and no tips.
            val target = builder.view ?: root.findViewById(builder.targetId) ?: continue
            val location = IntArray(2).also { target.getLocationInWindow(it) }
            // Target at window (100,300) sized 200x50, mask at (0,0), padding 8/4, no offset gives
            // (92,296,308,354).
            val rect = RectF(
                location[0] - origin[0] - builder.horizontalPadding + builder.offsetX,
                location[1] - origin[1] - builder.verticalPadding + builder.offsetY,
                location[0] - origin[0] + target.width + builder.horizontalPadding + builder.offsetX,
                location[1] - origin[1] + target.height + builder.verticalPadding + builder.offsetY
            )
            holes.add(rect to builder)
            // A given tipsView wins over layoutId; layoutId 0 means no tips. Inflating with the
            // mask as parent but not attached keeps the layout's params.
            val tips = builder.tipsView
                ?: if (builder.layoutId != 0) LayoutInflater.from(root.context).inflate(builder.layoutId, maskContainer, false) else null
            if (tips != null) {
                (tips.parent as? ViewGroup)?.removeView(tips)
                maskContainer.addView(tips, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                // Kept invisible until its size is known, so it does not flash at the mask's
                // top-left first.
                tips.visibility = View.INVISIBLE
                tips.post {
                    // Runs after the tips view is laid out, so its width and height are valid
                    // here.
                    placeTips(tips, rect, builder)
                    tips.visibility = View.VISIBLE
                    builder.enterAnimation?.let { tips.startAnimation(it) }
                }
            }
        }
        // Replaced as a whole list; invalidate() redraws the mask with the new holes.
        maskContainer.holes = holes
        maskContainer.invalidate()
    }

    private fun placeTips(tips: View, rect: RectF, builder: GuideBuilder) {
        val margin = builder.margin
        // Start is below the rect and aligned to its left. Constraints apply in order, and a later
        // one on the same axis overrides. Rect (92,296,308,354), tips 150 wide, CenterHorizontal:
        // x = 200 - 75 = 125.
        var x = rect.left + margin.start
        var y = rect.bottom + margin.top
        for (constraint in builder.constraints) {
            // Any axis value other than VERTICAL is handled as horizontal.
            if (constraint.axis == VERTICAL) {
                y = when (constraint.placement) {
                    ABOVE -> rect.top - tips.height - margin.bottom
                    ALIGN_START -> rect.top + margin.top
                    ALIGN_END -> rect.bottom - tips.height - margin.bottom
                    CENTER -> rect.centerY() - tips.height / 2f
                    else -> rect.bottom + margin.top
                }
            } else {
                x = when (constraint.placement) {
                    // On the horizontal axis ABOVE puts the tips to the left of the rect and BELOW
                    // to its right.
                    ABOVE -> rect.left - tips.width - margin.end
                    BELOW -> rect.right + margin.start
                    ALIGN_END -> rect.right - tips.width - margin.end
                    CENTER -> rect.centerX() - tips.width / 2f
                    else -> rect.left + margin.start
                }
            }
        }
        // Children sit at the mask's top-left, so the translation is the final position within the
        // mask.
        tips.translationX = x
        tips.translationY = y
    }

    /** The full-screen layer that draws the mask with its holes and holds the tips views. */
    class MaskContainer(context: Context) : FrameLayout(context) {
        var enableHighlight = true
        var interceptBackPressed = false
        /**
         * Set by showStep; each rect is in this view's coordinates and is drawn with its builder's
         * shape.
         */
        internal var holes: List<Pair<RectF, GuideBuilder>> = emptyList()

        /**
         * CLEAR erases the dim pixels under the shape, which makes the hole; the paint's colour
         * does not matter.
         */
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // A FrameLayout with no background skips onDraw unless this is turned off, and then no
            // mask would appear.
            setWillNotDraw(false)
            // Clearing pixels needs a layer of its own.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas) {
            if (enableHighlight) {
                // The holes must be drawn after the colour to cut through it. Children are drawn
                // after onDraw, so tips appear above the mask.
                canvas.drawColor(MASK_COLOR)
                holes.forEach { (rect, builder) -> builder.shape.draw(canvas, rect, holePaint) }
            }
            super.onDraw(canvas)
        }
    }

    companion object {
        private val MASK_COLOR = Color.argb(0xB3, 0, 0, 0)

        /** A tap on the mask: the next step, or close. */
        @JvmStatic
        fun onMaskClick(impl: HighlightImpl) = impl.next()

        /**
         * Does the same as onMaskClick: advance or close.
         */
        @JvmStatic
        fun handleClick(impl: HighlightImpl) = impl.next()
    }
}
