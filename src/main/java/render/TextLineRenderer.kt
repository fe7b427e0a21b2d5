package render

import android.graphics.Canvas
import android.graphics.Paint
import app.reader.layout.TextLine
import kotlin.math.absoluteValue

/**
 * Draws one laid-out line of [text] with its top at [TextLine.height]. A paragraph's first line
 * starts after [indent]; lines inside a paragraph are justified to [width]; [centered] centres
 * the line instead.
 */
fun Canvas.drawTextLine(text: String, line: TextLine, width: Float, indent: Float, paint: Paint, centered: Boolean) {
    val baseline = line.height + paint.ascent().absoluteValue
    var x = when {
        centered -> ((width - line.width) / 2).coerceAtLeast(0f)
        line.startOfParagraph -> indent
        else -> 0f
    }
    val gaps = line.words.size - 1
    val extra = if (!centered && !line.endOfParagraph && gaps > 0) ((width - line.width) / gaps).coerceAtLeast(0f) else 0f
    line.words.forEach { word ->
        var end = word.offsetInText + word.length
        while (end > word.offsetInText && (text[end - 1] == '\n' || text[end - 1] == '\r')) end--
        if (end > word.offsetInText) drawText(text, word.offsetInText, end, x, baseline, paint)
        x += word.extraSpace + extra
    }
}
