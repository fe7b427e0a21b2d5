/*
 * Fills its whole bounds with paint's colour, so the band's place comes only from the bounds the
 * host sets. The public paint also receives alpha and colour filter.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The translucent band behind the paragraph the reader has selected. */
class SelectedParagraphDrawable : Drawable() {
    val paint = Paint().apply { color = 0x33F5A623 }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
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
