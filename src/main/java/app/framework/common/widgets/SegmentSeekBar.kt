/*
 * Draws a segmented bar: a rounded background, a rounded fill covering progress out of progressMax
 * segments, and tick bars between the segments. Touches map the x position to a 1-based segment
 * and set progress through its setter. The setter is where a progress change triggers a redraw and
 * calls the optional SeekListener, so direct writes to currentProgress, as in init, do neither.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt

import com.ficcaopop.com.R
import kotlin.math.min

class SegmentSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var progressMax = 5
        private set
    private var currentProgress = 1
    var progress: Int
        get() = currentProgress
        set(value) {
            // Only the upper bound is clamped here; with progressMax 5, setting 9 stores 5. Equal
            // values are dropped, so the listener hears only real changes, whether they come from
            // code or from touch.
            val newProgress = min(value, progressMax)
            if (newProgress != currentProgress) {
                currentProgress = newProgress
                postInvalidate()
                seekListener?.onProgressChanged(currentProgress)
            }
        }
    private var backgroundColor = Color.GRAY
    private var progressColor = Color.WHITE
    private var tickColor = Color.LTGRAY
    private val rect = RectF()
    private var cornerRadius = 0
    private var tickWidth = 0


    init {
        paint.style = Paint.Style.FILL
        context.obtainStyledAttributes(attrs, R.styleable.SegmentSeekBar, 0, 0).apply {
            progressMax = getInt(0, 5)
            // Attributes are read by their index in the SegmentSeekBar styleable, and the starting
            // progress is raised to at least 1.
            currentProgress = getInt(1, 1).coerceAtLeast(1)
            backgroundColor = getColor(7, Color.GRAY)
            cornerRadius = getDimensionPixelSize(9, 0)
            progressColor = getColor(8, Color.WHITE)
            tickColor = getColor(10, Color.LTGRAY)
            tickWidth = getDimensionPixelSize(11, 0)
            recycle()
        }
    }

    fun setColors(@ColorInt progressColor: Int, @ColorInt backgroundColor: Int, @ColorInt tickColor: Int) {
        this.progressColor = progressColor
        this.backgroundColor = backgroundColor
        this.tickColor = tickColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.xfermode = null
        // draw background
        paint.color = backgroundColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // draw progress
        rect.set(0f, 0f, width.toFloat() / progressMax * progress, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // draw ticks
        paint.color = tickColor
        for (i in 1 until progressMax) {
            // tickWidth / 2 is integer division. With tickWidth 3 in a 500 px bar, the tick at i 1
            // spans 99 to 102.
            val startX = width.toFloat() / progressMax * i - tickWidth / 2
            canvas.drawRect(startX, 0f, startX + tickWidth, height.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Returning true on down is what lets the view receive the following move and up
                // events. The parent is kept from intercepting in the meantime.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // width / progressMax is integer division, so with width 500 and max 5 each
                // segment is 100 px and x 250 gives segment 3. Positions left of the bar are
                // raised to 1, and positions past the end are capped by the setter.
                val newProgress = ((event.x / (width / progressMax)).toInt() + 1).coerceAtLeast(1)
                if (newProgress != progress) {
                    progress = newProgress
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL-> {
                val newProgress = ((event.x / (width / progressMax)).toInt() + 1).coerceAtLeast(1)
                // onStopTracking fires only when the finger lifts in a different segment from the
                // last move. If a move already set that value, this comparison is false.
                if (newProgress != progress) {
                    progress = newProgress
                    seekListener?.onStopTracking(progress)
                }
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Any other action releases the parent and is not consumed.
        parent.requestDisallowInterceptTouchEvent(false)
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var seekListener: SeekListener? = null


    fun setOnSeekListener(seekListener: SeekListener) {
        this.seekListener = seekListener
    }

    abstract class SeekListener {
        abstract fun onProgressChanged(progress: Int)

        abstract fun onStopTracking(progress: Int)
    }
}
