package group.deny.reader

import java.text.BreakIterator
import java.util.Locale

/**
 * Line-break opportunities in the values of libunibreak's set_linebreaks_utf16 (the reader's
 * native line breaker): one byte per char saying what may follow it: 0 a break must follow,
 * 1 a break is allowed, 2 no break, 3 inside a character (first half of a surrogate pair).
 * Computed with the platform's line BreakIterator.
 */
object Unibreak {
    const val LINEBREAK_MUSTBREAK: Byte = 0
    const val LINEBREAK_ALLOWBREAK: Byte = 1
    const val LINEBREAK_NOBREAK: Byte = 2
    const val LINEBREAK_INSIDEACHAR: Byte = 3

    @JvmStatic
    fun setLineBreakString(text: String, lang: String, breaks: ByteArray) {
        val iterator = BreakIterator.getLineInstance(Locale.forLanguageTag(lang))
        iterator.setText(text)
        java.util.Arrays.fill(breaks, 0, text.length, LINEBREAK_NOBREAK)
        var boundary = iterator.next()
        while (boundary != BreakIterator.DONE) {
            if (boundary in 1..text.length) breaks[boundary - 1] = LINEBREAK_ALLOWBREAK
            boundary = iterator.next()
        }
        for (i in text.indices) {
            val c = text[i]
            when {
                // A line feed, or a carriage return not followed by one, ends the line.
                c == '\n' || (c == '\r' && text.getOrNull(i + 1) != '\n') -> breaks[i] = LINEBREAK_MUSTBREAK
                c == '\r' -> breaks[i] = LINEBREAK_NOBREAK
                Character.isHighSurrogate(c) && i + 1 < text.length -> breaks[i] = LINEBREAK_INSIDEACHAR
            }
        }
        // As libunibreak does, the end of the text is a mandatory break.
        if (text.isNotEmpty()) breaks[text.length - 1] = LINEBREAK_MUSTBREAK
    }
}
