package group.deny.highlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** The outline of the hole cut into the guide's mask around a highlighted view. */
abstract class HighlightShape {
    abstract fun draw(canvas: Canvas, rect: RectF, paint: Paint)
}

/** A plain rectangle. */
open class RectShape : HighlightShape() {
    override fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
        canvas.drawRect(rect, paint)
    }
}

/** A rectangle with corners rounded by [rx]/[ry]; [blur] softens the edge (0 for none). */
class RoundRectShape(val rx: Float, val ry: Float, val blur: Float = 0f) : HighlightShape() {
    override fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}

/** The circle that encloses the highlighted rectangle. */
class CircleShape : HighlightShape() {
    override fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
        val radius = Math.hypot(rect.width() / 2.0, rect.height() / 2.0).toFloat()
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint)
    }
}
