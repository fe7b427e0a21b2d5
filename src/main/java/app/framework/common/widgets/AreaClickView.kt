/*
 * An image view that sorts touch-downs into cancel, confirm or outside clicks. It compares the
 * touch against two rectangles given as fractions of the view's size. setAreas must run before the
 * first touch with a non-null listener, because onTouchEvent reads the lateinit rectangles and
 * calls the listener with !!.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class AreaClickView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private lateinit var mCancelArea: RectF

    private lateinit var mConfirmArea: RectF

    private var listener: AreaClickListener? = null

    /**
     * Areas are given as [left, top, right, bottom] fractions of the view's width and height.
     */
    fun setAreas(listener: AreaClickListener?, cancelArea: FloatArray, confirmArea: FloatArray) {
        this.listener = listener
        // Each array needs at least four entries, in left, top, right, bottom order.
        mCancelArea = RectF(cancelArea[0], cancelArea[1], cancelArea[2], cancelArea[3])
        mConfirmArea = RectF(confirmArea[0], confirmArea[1], confirmArea[2], confirmArea[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {

            val x = event.x
            val y = event.y

            when {
                // The touch is scaled to fractions first. In a 1000×500 view, a touch at (250,
                // 400) becomes (0.25, 0.8), which is inside a cancel area of [0, 0.6, 0.5, 1].
                // Cancel is checked first, so it wins where the two areas overlap.
                mCancelArea.contains(x / width.toFloat(), y / height.toFloat()) -> {
                    listener!!.onCancelClick()
                    return true
                }
                mConfirmArea.contains(x / width.toFloat(), y / height.toFloat()) -> {
                    listener!!.onConfirmClick()
                    return true
                }
                else -> listener!!.onOutsideClick()
            }
        }
        // Outside clicks and every non-down event still reach the normal image-view handling.
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    interface AreaClickListener {
        fun onCancelClick()
        fun onConfirmClick()
        fun onOutsideClick()
    }

}
