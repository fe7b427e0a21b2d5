package ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link span that SpanTouchListener presses and releases: it draws its text in [normalTextColor]
 * and, while pressed, on [pressedBackgroundColor]; [underline] draws the text underlined.
 */
abstract class PressableSpan(
    private val normalTextColor: Int,
    private val pressedBackgroundColor: Int,
    private val underline: Boolean
) : ClickableSpan() {

    private var pressed = false

    fun isPressed(): Boolean = pressed

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = normalTextColor
        ds.bgColor = if (pressed) pressedBackgroundColor else 0
        ds.isUnderlineText = underline
    }
}

/** The same span under the name the rich-text parser uses. */
typealias LinkSpan = PressableSpan

/** The same span under the name the book detail tips use. */
typealias ClickableSpanBase = PressableSpan
