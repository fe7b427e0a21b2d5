/*
 * Draws one dashed horizontal stroke along the bottom edge of its bounds. The public paint carries
 * colour, width and dash pattern, and alpha and colour filter are applied to it.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A dotted line along the bottom of its bounds (the underline of a paragraph with notes). */
class DottedLineDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = 0x99888888.toInt()
        pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    }

    override fun draw(canvas: Canvas) {
        // Raising the line by half the stroke width keeps the whole 2-pixel stroke inside the
        // bounds, where half of it would otherwise fall below.
        val y = bounds.bottom - paint.strokeWidth / 2
        canvas.drawLine(bounds.left.toFloat(), y, bounds.right.toFloat(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
