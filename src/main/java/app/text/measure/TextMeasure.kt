/*
 * Keeps reusable regular, bold and plain paints and reports the vertical text extent of the
 * regular and bold paints from their font metrics.
 */
package app.text.measure

import android.graphics.Paint
import android.text.TextPaint
import kotlin.math.abs

class TextMeasure {
  val textPaint = TextPaint().apply {
    isLinearText = false
    isAntiAlias = true
    isDither = true
    isSubpixelText = true
  }
  val paint = Paint().apply {
    isLinearText = false
    isAntiAlias = true
    isDither = true
    isSubpixelText = true
  }
  val boldPaint = TextPaint().apply {
    isLinearText = false
    isAntiAlias = true
    isDither = true
    isFakeBoldText = true
    isSubpixelText = true
  }
  val extraPaint = TextPaint()

  fun boldTextHeight(): Float {
    val fm = boldPaint.fontMetrics
    // ascent is negative and descent is positive, so ascent -20 and descent 5 give a height of 25.
    return abs(fm.ascent - fm.descent)
  }

  fun textHeight(): Float {
    val fm = paint.fontMetrics
    return abs(fm.ascent - fm.descent)
  }
}
