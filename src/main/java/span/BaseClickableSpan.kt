package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in its own colours: [textColor] for the text, underlined only when
 * [underline] is set. [pressedColor] is kept for the pressed state the subclasses may draw.
 */
abstract class BaseClickableSpan(
    val pressedColor: Int,
    val textColor: Int,
    val underline: Boolean
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = underline
    }
}
