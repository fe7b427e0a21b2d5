/*
 * Receives the gestures that the DetectorFactory detector recognises on a PreferenceBubbleView.
 * onDown, onFling and onScroll report the event as consumed, and onShowPress and onLongPress do
 * nothing.
 */
package app.framework.common.widgets.preference

import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureHandler(private val view: PreferenceBubbleView) : GestureDetector.OnGestureListener {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y

        view.apply {
            TODO()
        }


        return true
    }

    /**
     * PreferenceBubbleView returns the detector's result from onTouchEvent, so true here keeps the
     * view receiving the MOVE and UP events of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = true

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean = true
}
