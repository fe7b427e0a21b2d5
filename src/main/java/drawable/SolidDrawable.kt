package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The small battery the reader draws beside the clock: an outline in [paint]'s colour, filled
 * with the colour given to [setColor] up to [batteryLevel] percent.
 */
class SolidDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF8A8590.toInt() }
    private val rect = RectF()

    /** The intrinsic height; the header band's height when used as one. */
    var height = -1

    var batteryLevel = 100

    fun setColor(color: Int) {
        fillPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        rect.set(b.left + 1f, b.top + 1f, b.right - 1f, b.bottom - 1f)
        canvas.drawRect(rect, paint)
        fillPaint.alpha = paint.alpha
        val fillRight = rect.left + 2f + (rect.width() - 4f) * batteryLevel.coerceIn(0, 100) / 100f
        canvas.drawRect(rect.left + 2f, rect.top + 2f, fillRight, rect.bottom - 2f, fillPaint)
    }

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
