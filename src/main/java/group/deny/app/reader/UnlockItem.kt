/*
 * Holds a chapter's unlock pricing and account state along with reusable drawing helpers, and
 * builds wrapped text layouts sized to the page.
 */
package group.deny.app.reader

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable
import drawable.SolidDrawable
import reader.text.TextPainter

class UnlockItem(
    val id: Int,
    val discount: Float,
    val discountText: String,
    val originalPrice: Int,
    val gems: Int,
    val price: Int,
    val unlockMode: Int,
    val coins: Int,
    val vouchers: Int,
    val loggedIn: Boolean
) {
    var unlockDrawable: ChapterUnlockDrawable? = null
    val colorDrawable = SolidDrawable()

    val measureCanvas = Canvas()
    val measurePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val measureBounds = Rect()

    /**
     * The text width is viewWidth minus two left paddings, e.g. 1080 − 2·48 = 984. Discount text
     * is centred. On API 23 and above the text is capped at 10 lines with an end ellipsis; the
     * older constructor sets the same 1.1 multiplier and 1.0 extra spacing but no line cap.
     */
    fun createLayout(painter: TextPainter, text: String, isDiscount: Boolean): StaticLayout {
        val width = painter.viewWidth - painter.config.leftPadding() * 2
        return if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                measurePaint,
                width.toInt()
            )
                .setAlignment(if (isDiscount) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(
                    1f,
                    1.1f
                )
                .setMaxLines(10)
                .setEllipsize(
                    TextUtils.TruncateAt.END
                )
                .build()
        } else {
            StaticLayout(
                text,
                0,
                text.length,
                measurePaint,
                width.toInt(),
                if (isDiscount) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL,
                1.1f,
                1.0f,
                false
            )
        }
    }

    /**
     * Sets the fill colour and the drawable paint's colour to the config text colour, then
     * invalidates so any host redraws it.
     */
    fun applyColor(color: Int, painter: TextPainter) {
        colorDrawable.setColor(color)
        colorDrawable.paint.color = painter.config.textColor()
        colorDrawable.invalidateSelf()
    }
}
