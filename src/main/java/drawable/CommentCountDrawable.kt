/*
 * Draws a pill-shaped badge filling its bounds with count centred in it. Alpha goes to both
 * paints, while a colour filter tints only the text.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** The badge after a paragraph with the number of its comments ("99+" above 99). */
class CommentCountDrawable(textSize: Float = 24f) : Drawable() {
    /**
     * Read on each draw, and setting it does not invalidate, so the host must redraw. A negative
     * value shows as written, for example -1.
     */
    var count = 0

    private val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x1A22162E }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF8A8590.toInt()
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, background)
        val text = if (count > 99) "99+" else count.toString()
        // ascent is negative and descent positive, so half their sum is the offset of the glyphs'
        // middle from the baseline. Subtracting it centres the text vertically in rect.
        val baseline = rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
