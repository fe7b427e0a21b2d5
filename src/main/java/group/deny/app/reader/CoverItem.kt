package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.model.Book
import app.reader.layout.TextLine
import app.util.AgeWarning
import com.ficcaopop.com.R
import util.DensityUtils
import reader.text.TextPainter
import kotlin.math.abs

class CoverItem(val book: Book, val context: Context) {

    /**
     * Reset from the painter's bold paint at the start of each title draw, so no earlier state
     * carries over.
     */
    val textPaint = TextPaint()
    private val copyrightText = context.getString(R.string.copyright_reader)
    private val ageWarningOne = context.getString(R.string.age_warning_one)
    private val ageWarningTwo = context.getString(R.string.age_warning_two)
    /**
     * The icon is picked from book.ageClass. It can be null, and the ?.apply calls below then skip
     * drawing it.
     */
    private val bookCoverDrawable =
        ContextCompat.getDrawable(
            context,
            AgeWarning.iconRes(
                book.ageClass
            )
        )

    /**
     * Loaded on first use; the !! throws at that point if the resource resolves to null.
     */
    private val backgroundImage by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.reader_cover_bg_default
        )!!
    }

    private val nightBackgroundImage by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.reader_cover_bg_night
        )!!
    }

    private val emptyCover by lazy {
        ContextCompat.getDrawable(context, R.drawable.default_cover)!!
    }

    private val coverShader by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_shader_book_cover)!!
    }

    private val nightCoverShader by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_night_shader_book_cover)!!
    }

    /**
     * Cleared and refilled on each draw2 with the title lines, and left public so the last layout
     * can be read afterwards.
     */
    val textLines = ArrayList<TextLine>()
    private val canvas = Canvas()
    private val textBounds = Rect()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Fills bitmap with bg, then the cover page on top. cover is drawn at its own pixel size,
     * while layout provides the sizes, paints, night mode and line breaking.
     */
    fun draw2(bg: Drawable, bitmap: Bitmap, cover: Bitmap?, layout: TextPainter) {
        val viewWidth = layout.viewWidth
        val lineHeight = layout.lineHeight
        // Worked example for viewWidth 1080 and lineHeight 2000: coverWidth is 180, coverHeight is
        // 576 and heightPixel is 344. allHeight is 576 + 344 + 4500/61, about 993.8. The shadow
        // bounds are therefore (280, 813, 799, 993).
        val coverWidth = 0.5 * viewWidth / 3
        val coverHeight = 0.4 * viewWidth * 4 / 3
        val heightPixel = 0.172f * lineHeight
        val allHeight = coverHeight + heightPixel + 25 * coverWidth / 61
        // Must run before any drawing; the bitmap is detached again at the end of this method.
        canvas.setBitmap(bitmap)
        bg.draw(canvas)
        //背景图片
        if (layout.config.isNightMode()) {
            // Night mode swaps both the full-page background and the cover shadow, and uses the
            // same shadow bounds.
            nightBackgroundImage.setBounds(0, 0, bitmap.width, bitmap.height)
            nightBackgroundImage.draw(canvas)
            nightCoverShader.setBounds(
                (viewWidth * 0.26).toInt(),
                (allHeight - coverWidth).toInt(),
                (viewWidth * 0.74).toInt(),
                allHeight.toInt()
            )
            nightCoverShader.draw(canvas)
        } else {
            backgroundImage.setBounds(0, 0, bitmap.width, bitmap.height)
            backgroundImage.draw(canvas)
            coverShader.setBounds(
                (viewWidth * 0.26).toInt(),
                (allHeight - coverWidth).toInt(),
                (viewWidth * 0.74).toInt(),
                allHeight.toInt()
            )
            coverShader.draw(canvas)
        }
        //封面起始位置
        val startPosition = 0.172f * lineHeight
        //封面
        if (cover != null) {
            // The bitmap is placed unscaled with its top-left corner at 0.3 of the width.
            canvas.drawBitmap(
                cover,
                viewWidth * 0.3f,
                startPosition,
                null
            )
        } else {
            // The placeholder is stretched instead: at width 1080 it spans x 324..756 and is 576
            // tall, starting at startPosition.
            emptyCover.setBounds(
                (0.3 * viewWidth).toInt(),
                startPosition.toInt(),
                (0.7 * viewWidth).toInt(),
                (startPosition + (0.4 * viewWidth * 4 / 3)).toInt()
            )
            emptyCover.draw(canvas)
        }

        //书名
        textPaint.set(layout.paints.boldPaint)
        textPaint.textSize = DensityUtils.sp(24f)
        textPaint.textAlign = Paint.Align.CENTER
        //书名起始位置
        var textTopY = DensityUtils.dp(20f) + 0.4F * viewWidth * 4 / 3f + startPosition
        val textHeight = layout.paints.boldTextHeight()
        textLines.clear()
        textLines.addAll(layout.layoutText(book.name, null))
        // textLines holds the name broken as a chapter title is; when it is empty no title is drawn and the author follows
        // the cover directly.
        for (line in textLines) {
            // Each line is centred on its own width, and the baseline steps down by the bold text
            // height per line.
            val offsetX: Float = (viewWidth - line.width) / 2f
            layout.drawLine(canvas, book.name, line, offsetX, textTopY)
            textTopY += textHeight
        }

        paint.textSize = DensityUtils.sp(14f)
        paint.color = ContextCompat.getColor(
            context,
            if (layout.config.isNightMode()) R.color.color_99fff else R.color.color_22162E
        )

        // The author line appears only for isOriginal == 1 with a positive userId and a non-empty
        // name. Its baseline drops by 8dp plus the measured text height.
        if (book.isOriginal == 1 && book.userId > 0 && book.authorName.isNotEmpty()) {
            paint.getTextBounds(book.authorName, 0, book.authorName.length, textBounds)
            textTopY += (DensityUtils.dp(8f) + textBounds.height())
            canvas.drawText(
                book.authorName, ((viewWidth.toFloat() - textBounds.width()) / 2f), textTopY,
                paint
            )
        }

        textPaint.isFakeBoldText = false
        paint.textSize = DensityUtils.sp(9f)
        // Each bottom-block row steps up by 1.5dp plus this 9sp line height (bottom minus top).
        val fontMetrics = paint.fontMetricsInt
        val textHeightFontMetrics = fontMetrics.bottom - fontMetrics.top
        //底部文字信息
        if (book.ageClass.isNotBlank()) {
            paint.color =
                ContextCompat.getColor(
                    context,
                    if (layout.config.isNightMode()) R.color.color_4dfff else R.color.color_4d000
                )

            // With no newline in ageWarningOne, both parts stay empty and the two-row branch below
            // is used.
            var (ageWarningOnePaging, ageWarningOneRight) = "" to ""

            if (ageWarningOne.contains("\n")) {
                val n: Int = ageWarningOne.indexOf("\n")
                ageWarningOnePaging =
                    ageWarningOne.substring(0, n)
                // The second part keeps everything from the newline onward.
                ageWarningOneRight = ageWarningOne.substring(n)
            }

            // Baseline of the lowest row: lineHeight minus one row's height, five top paddings and
            // two bottom paddings.
            val padBottom = lineHeight - textHeightFontMetrics - layout.config.topPadding() * 5f -
                    layout.config.bottomPadding() * 2f
            // Three rows stacked upward from padBottom: ageWarningTwo, then the second part one
            // step up, then the first part two steps up.
            if (ageWarningOnePaging.isNotEmpty() && ageWarningOneRight.isNotEmpty()) {
                // 第二条年龄提示
                paint.getTextBounds(ageWarningTwo, 0, ageWarningTwo.length, textBounds)
                canvas.drawText(
                    ageWarningTwo,
                    0,
                    ageWarningTwo.length,
                    (viewWidth - textBounds.width()) / 2f,
                    padBottom,
                    paint
                )
                // 第一条年龄提示(前半部分)
                paint.getTextBounds(
                    ageWarningOnePaging, 0, ageWarningOnePaging.length, textBounds
                )
                canvas.drawText(
                    ageWarningOnePaging,
                    0,
                    ageWarningOnePaging.length,
                    (viewWidth - textBounds.width()) / 2f,
                    padBottom - (DensityUtils.dp(1.5f) + textHeightFontMetrics)
                            - (DensityUtils.dp(1.5f) + textHeightFontMetrics),
                    paint
                )
                // 第一条年龄提示(后半部分)
                paint.getTextBounds(ageWarningOneRight, 0, ageWarningOneRight.length, textBounds)
                canvas.drawText(
                    ageWarningOneRight,
                    0,
                    ageWarningOneRight.length,
                    (viewWidth - textBounds.width()) / 2f,
                    padBottom - (DensityUtils.dp(1.5f) + textHeightFontMetrics),
                    paint
                )

                bookCoverDrawable?.apply {
                    val left = (viewWidth - intrinsicWidth) / 2f
                    // The icon's bottom edge sits 2dp above the point three row-steps up, and the
                    // icon extends upward by its intrinsic height.
                    val top = padBottom - (DensityUtils.dp(1.5f) + textHeightFontMetrics) * 3 -
                            DensityUtils.dp(2f)
                    setBounds(
                        left.toInt(), (top - intrinsicHeight).toInt(), (left + intrinsicWidth).toInt(),
                        top.toInt()
                    )
                    // Fully opaque by day, partly transparent at night.
                    alpha = if (!layout.config.isNightMode()) 0xff else 0x96
                    draw(canvas)
                }
            } else {
                // Same baseline formula; here ageWarningOne is drawn whole as one row, and the
                // icon sits two steps up.
                val padBottom = lineHeight - textHeightFontMetrics - layout.config.topPadding() * 5f -
                        layout.config.bottomPadding() * 2f
                // 第二条年龄提示
                paint.getTextBounds(ageWarningTwo, 0, ageWarningTwo.length, textBounds)
                canvas.drawText(
                    ageWarningTwo,
                    0,
                    ageWarningTwo.length,
                    (viewWidth - textBounds.width()) / 2f,
                    padBottom,
                    paint
                )
                // 第一条年龄提示
                paint.getTextBounds(ageWarningOne, 0, ageWarningOne.length, textBounds)
                canvas.drawText(
                    ageWarningOne, 0, ageWarningOne.length, (viewWidth - textBounds.width()) / 2f,
                    padBottom - (DensityUtils.dp(1.5f) + textHeightFontMetrics), paint
                )

                bookCoverDrawable?.apply {
                    val left = (viewWidth - intrinsicWidth) / 2f
                    val top = padBottom - (DensityUtils.dp(1.5f) + textHeightFontMetrics) * 2f -
                            DensityUtils.dp(2f)
                    setBounds(
                        left.toInt(), (top - intrinsicHeight).toInt(), (left + intrinsicWidth).toInt(),
                        top.toInt()
                    )
                    alpha = if (!layout.config.isNightMode()) 0xff else 0x96
                    draw(canvas)
                }
            }
        } else {
            // The text top lands at textY, because the baseline below adds the absolute ascent of
            // the painter's text paint.
            val textY = lineHeight.toFloat() - textHeightFontMetrics - layout.config.topPadding()

            val paints = layout.paints
            // Overwrites the painter's shared extraPaint with a centred copy of its textPaint.
            paints.extraPaint.set(paints.textPaint)
            paints.extraPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(
                copyrightText,
                viewWidth / 2,
                abs(paints.textPaint.ascent()) + textY,
                paints.extraPaint
            )
        }
        //释放画布上的位图
        canvas.setBitmap(null)
    }
}
