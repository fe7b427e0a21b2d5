package app.framework.common.ui.reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import util.DensityUtils

class RestrictedChapterDrawable : Drawable() {
    private val paint: TextPaint
    private val titleText = "Sorry, this chapter has been restricted"
    private val bodyText = "due to its illegal content."
    private val titleBounds by lazy { Rect() }
    private val bodyBounds by lazy { Rect() }

    /**
     * Text bounds are measured once, here, at 14f through DensityUtils.toPx. A later paint change
     * does not remeasure them.
     */
    init {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        with(textPaint) {
            color = Color.parseColor("#888888")
            textSize = DensityUtils.toPx(14f)
            isLinearText = true
        }
        textPaint.getTextBounds(titleText, 0, titleText.length, titleBounds)
        textPaint.getTextBounds(bodyText, 0, bodyText.length, bodyBounds)
        paint = textPaint
    }

    override fun draw(canvas: Canvas) {
        // Centered within bounds.width() only, ignoring bounds.left: width 1000, text 400 gives x
        // = 300. The title baseline sits at bounds.top; the body is title height plus 20 px lower.
        // Both are drawn on a canvas moved down by the title's ascent, so the title's top, not its
        // baseline, lands at bounds.top and the text stays inside the bounds.
        val saved = canvas.save()
        canvas.translate(0f, -titleBounds.top.toFloat())
        canvas.drawText(titleText, (bounds.width() - titleBounds.width()) / 2.0f, bounds.top.toFloat(), paint)
        canvas.drawText(bodyText, (bounds.width() - bodyBounds.width()) / 2.0f, (bounds.top + titleBounds.height() + 20).toFloat(), paint)
        canvas.restoreToCount(saved)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * The two text heights plus the same 20 px gap used in draw.
     */
    override fun getIntrinsicHeight(): Int {
        return titleBounds.height() + bodyBounds.height() + 20
    }

    /**
     * Follows the current bounds, so it is 0 until bounds are set.
     */
    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }
}
