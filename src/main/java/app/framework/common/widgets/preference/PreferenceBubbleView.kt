/*
 * Custom view for a list of PreferenceUI items that hands every touch event to a GestureDetector,
 * so taps and other gestures reach a GestureHandler bound back to this view. The detector is only
 * built when the first touch arrives, through DetectorFactory.
 */
package app.framework.common.widgets.preference

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
class PreferenceBubbleView : View {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val ui = canvas ?: return
        TODO()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    fun setData(data: List<PreferenceUI>) {
        // An empty list is ignored.
        if (!data.isNullOrEmpty()) {
            TODO()
        }
    }

    /**
     * The lazy delegate calls DetectorFactory on first access, which is the first touch event, and
     * keeps that one detector for the view's lifetime.
     */
    private val mDetector by lazy(DetectorFactory(this))

    fun getSelectData(): List<PreferenceUI>? {
        return null
    }

    /**
     * The detector's result is returned unchanged, so whether the view keeps getting a gesture
     * depends on GestureHandler.onDown returning true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mDetector.onTouchEvent(event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
