/*
 * Lays out and draws reader text: layoutText turns a string into TextWord units from Unibreak's
 * per-character break values, measures them and splits them into TextLines of the available width,
 * and drawLine paints one line. applyPaintSettings configures the three TextMeasure paints from
 * OptionConfig at construction and on every option change; viewWidth must be set before
 * availableWidth is meaningful.
 */
package reader.text

import android.graphics.Canvas
import android.graphics.Typeface
import group.deny.reader.Unibreak
import group.deny.reader.config.OptionConfig
import app.reader.layout.TextLine
import app.reader.layout.TextWord
import app.text.measure.TextMeasure
import typeset.measureWords
import typeset.splitLines
import kotlin.math.absoluteValue

class TextPainter(
  val paints: TextMeasure,
  val config: OptionConfig
) : OptionConfig.ChangeListener {

  var viewWidth = 0f
  var lineHeight = 0f
  var indentWidth = 0f

  init {
    config.addChangeListener(this)
    applyPaintSettings()
  }

  fun layoutText(text: String, contentWidth: Float?): List<TextLine> {

    // 进行断词
    val byLineBreak = ByteArray(text.length) { 0 }
    // One break value per character, filled by Unibreak using the zh rules.
    Unibreak.setLineBreakString(text, "zh", byLineBreak)

    var wordCount = 0
    val mapping = arrayListOf<TextWord>()
    var startOffsetInText = 0
    var curIsBeginOfLine = true

    // 记录每个词的起始位置
    for (i in text.indices) {
      val byteValue = byLineBreak[i].toInt()
      // wordCount is i + 1 here, so each word spans startOffsetInText through i, e.g. a break at i
      // 4 after a word starting at 2 gives TextWord(2, 3); characters with other values extend the
      // current word.
      wordCount++

      // 1：可断行；0 和 4：强制换行
      when (byteValue) {
        1 -> {
          mapping.add(
            TextWord(startOffsetInText, wordCount - 1 - startOffsetInText + 1, curIsBeginOfLine, false)
          )
          startOffsetInText = wordCount
          curIsBeginOfLine = false
        }

        0 -> {
          mapping.add(
            TextWord(startOffsetInText, wordCount - 1 - startOffsetInText + 1, curIsBeginOfLine, true)
          )
          startOffsetInText = wordCount
          // curIsBeginOfLine goes back to true so the next word is flagged as beginning a line.
          curIsBeginOfLine = true
        }

        4 -> {
          mapping.add(
            TextWord(startOffsetInText, wordCount - 1 - startOffsetInText + 1, curIsBeginOfLine, true)
          )
          startOffsetInText = wordCount
          curIsBeginOfLine = true
        }
      }
    }

    val layoutWidth = contentWidth ?: availableWidth()  // 保留侧边距

    // Words are measured with boldPaint, the same paint drawLine draws with.
    text.measureWords(mapping, paints.boldPaint)
    return mapping.splitLines(0f, layoutWidth)
  }

  fun drawLine(
    canvas: Canvas,
    text: String,
    l: TextLine,
    lineX: Float,
    lineY: Float
  ) {
    val p = paints.boldPaint
    var x = lineX
    // lineY is the top of the line; adding the ascent magnitude gives the baseline.
    val baseline = lineY + p.ascent().absoluteValue
    l.words.forEach { word ->
      canvas.drawText(
        text, word.offsetInText, word.offsetInText + word.length, x, baseline, p
      )
      x += word.extraSpace
    }
  }


  fun drawText(canvas: Canvas, text: String, textX: Float, textY: Float): Float {
    canvas.drawText(text, textX, textY + paints.paint.ascent().absoluteValue, paints.paint)
    // Returns the width measured with the same secondary paint used for drawing.
    return paints.paint.measureText(text)
  }

  fun applyPaintSettings() {
    val typeface: Typeface = config.typeface
    paints.textPaint.typeface = typeface
    paints.paint.typeface = typeface
    paints.boldPaint.typeface = typeface

    paints.textPaint.textSize = config.textSize(). toFloat()
    paints.paint.textSize = config.secondaryTextSize(). toFloat()
    // The bold paint is 1.35 times the main size, truncated, e.g. 20 becomes 27.
    paints.boldPaint.textSize = (config.textSize()  * 1.35).toInt().toFloat()

    paints.textPaint.color = config.textColor()
    paints.paint.color = config.secondaryTextColor()
    paints.boldPaint.color = config.textColor()

    indentWidth = paints.textPaint.measureText("缩进")
  }

  fun availableWidth() = viewWidth - config.marginStart() - config.marginEnd()

  /**
   * Every option change reapplies the paints, whatever the flags say.
   */
  override fun onOptionChanged(relayout: Boolean, repaint: Boolean, reload: Boolean) {
    applyPaintSettings()
  }
}
