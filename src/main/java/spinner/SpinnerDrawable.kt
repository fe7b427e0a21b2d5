/*
 * Draws a ring of dotCount dots whose sizes ripple around the circle. onBoundsChange derives a
 * square sizing rect and the dot radius. run advances offset and reposts itself every frameDelayMs
 * while running. draw turns offset into a radius for each dot, in a colour that tracks the
 * drawable state.
 */
package spinner

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sqrt

class SpinnerDrawable(var colorStates: ColorStateList): Drawable(), Animatable, Runnable {

    private var running = false
    private var lastFrameTime = 0L
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentColor = colorStates.defaultColor
    private val bounds = Rect()
    private var dotCount = 10
    private var dotRadius = 1f
    private val frameDelayMs = 15
    private var drawAlpha = 255

    init {
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        paint.color = currentColor
        // Setting the colour just reset the alpha to the colour's own, so this scales it by
        // drawAlpha; e.g. colour alpha 255 and drawAlpha 128 give 128.
        paint.alpha = paint.alpha * drawAlpha / 255
        val degrees = 360 / dotCount.toFloat()
        val offsetStep = dotRadius / dotCount.toFloat()

        canvas.save()
        // Moves to the bounds origin and centres the squared copy vertically within them
        canvas.translate(getBounds().left.toFloat(), getBounds().top + (getBounds().height() - bounds.height()) / 2f)
        // Uses the drawable's own bounds, not the squared copy kept for sizing
        canvas.translate(getBounds().width() / 2f, 0f)
        for (i in 0 until dotCount) {
            canvas.rotate(degrees, 0f, bounds.height() / 2f)
            // Each dot lags the previous one by offsetStep and wraps at dotRadius. E.g. with
            // dotRadius 4, 10 dots and offset 0, dots 0, 1 and 2 get radii 4, 0.4 and 0.8.
            val radius = dotRadius - abs((offset + dotRadius - i * offsetStep) % dotRadius)
            canvas.drawCircle(0f, dotRadius, radius, paint)
        }
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val size = min(bounds.width(), bounds.height())
        this.bounds.set(bounds.left, bounds.top, bounds.left + size, bounds.top + size)
        val enclosingCircleRadius = (this.bounds.width() / 2).toDouble()
        val dotDiameter =
            enclosingCircleRadius * sqrt(2.0 - 2.0 * cos(2 * PI / dotCount)) / (2 + sqrt(2.0 - 2.0 * cos(2 * PI / dotCount)))
        dotRadius = (dotDiameter * 0.7).toFloat()
        invalidateSelf()
    }

    override fun onStateChange(state: IntArray): Boolean {
        val newColor = colorStates.getColorForState(state, currentColor)
        if (newColor != currentColor) {
            currentColor = newColor
            invalidateSelf()
            return true
        }
        return false
    }

    override fun run() {
        val now = SystemClock.uptimeMillis()
        val deltaTime = now - lastFrameTime
        lastFrameTime = now
        // Scaled by elapsed time, so speed holds when frames run late. An on-time frame adds
        // dotRadius/60, so offset wraps about every 60 frames.
        val deltaProgress = dotRadius / 60 * deltaTime / frameDelayMs
        offset = (offset + deltaProgress) % dotRadius
        // Empty bounds make dotRadius zero and the modulo NaN; start over once they return.
        if (offset.isNaN()) offset = 0f
        scheduleSelf(this, now + frameDelayMs)
        invalidateSelf()
    }

    override fun start() {
        if (running) return
        running = true
        lastFrameTime = SystemClock.uptimeMillis()
        // Time 0 runs the first frame at once, and the running check keeps it from being scheduled
        // twice.
        scheduleSelf(this, 0L)
        invalidateSelf()
    }

    override fun stop() {
        if (!running) return
        running = false
        unscheduleSelf(this)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // draw() sets the colour, which resets the paint's alpha, so the alpha is kept here too.
        drawAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun isRunning() = running

    override fun isStateful() = true

}
