/*
 * Touch state shared with SpanTouchListener: the pressed span, the current layout and the offsets.
 * reset unpresses a pressed span and redraws the view.
 */
package ui

import android.text.Layout
import android.view.View

class ClickableSpanHelper(val view: View) {
    var pressedSpan: PressableSpan? = null
    var layout: Layout? = null
    var offsetX = 0f
    var offsetY = 0f

    fun reset() {
        pressedSpan?.apply {
            if (isPressed()) {
                setPressed(false)
                pressedSpan = null
                view.invalidate()
            }
        }
    }
}
