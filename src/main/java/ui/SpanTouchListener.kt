/*
 * Makes PressableSpans in a TextView respond to touch. It records the layout and offsets in the
 * shared helper and maps each touch to a text offset. A span is pressed on ACTION_DOWN and clicked
 * on ACTION_UP. Cancel events, and touches outside the text, reset the helper. The method returns
 * true only when a span was pressed or clicked.
 */
package ui

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SpanTouchListener(
    private val helper: ClickableSpanHelper
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        helper.apply {
            // The cast is unchecked, so this listener must only be attached to a TextView.
            v as TextView
            val layout = v.layout
            if (layout == null) {
                return false
            }
            this.layout = layout
            // Removing padding and adding scroll converts view coordinates into layout
            // coordinates.
            offsetX = (v.totalPaddingLeft + v.scrollX).toFloat()
            offsetY = (v.totalPaddingTop + v.scrollY).toFloat()
            val text = this.layout!!.text
            if (text !is Spanned) {
                return false
            }
            val action = event.action and MotionEvent.ACTION_MASK
            val touchX = event.x - offsetX
            val touchY = event.y - offsetY
            val x = touchX.toInt()
            val y = touchY.toInt()
            if (x <0 || x >= this.layout!!.width || y < 0 || y >= this.layout!!.height) {
                reset()
                return false
            }
            val line = this.layout!!.getLineForVertical(y)
            val lineX = x.toFloat()
            // Empty space to the left or right of a line's text counts as outside the text.
            if (lineX < this.layout!!.getLineLeft(line) || lineX > this.layout!!.getLineRight(line)) {
                reset() // Touch out side of text
                return false
            }
            // Find span
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val off = this.layout!!.getOffsetForHorizontal(line, lineX)
                    // Takes the first span at the offset; with none, control falls through and
                    // false is returned.
                    val spans = text.getSpans(off, off, PressableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        pressedSpan = spans[0]
                        pressedSpan?.setPressed(true)
                        view.invalidate()
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // With no pressed span, returns false without a reset.
                    pressedSpan?.onClick(view) ?: return false
                    reset()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    reset()
                }
                else -> Unit
            }
        }
        return false
    }

}
