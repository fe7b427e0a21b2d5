/*
 * Draws a chapter-unlock panel onto a reader page as an Android Drawable: a sign-in button when
 * the user is logged out, or else a balance row, a price row and a set of action buttons. In draw,
 * the branch is chosen first by loggedIn, then by whether price differs from originalPrice, then
 * by whether the balance covers the price and by unlockMode. One shared TextPaint is reconfigured
 * before every measure and draw call, so its size, color, style and strike flag must be set in
 * that order before each use. Horizontal positions come from readerState.viewWidth. Vertical
 * positions come from the drawable's bounds for the rows and from readerState.lineHeight for the
 * buttons. Each draw writes the button and checkbox rectangles into public RectF fields, and
 * createLayout wraps text for the buttons and hints.
 */
package app.framework.common.ui.reader.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.ContextCompat

import app.framework.common.injection.RepositoryProvider

import com.ficcaopop.com.R
import kotlin.math.roundToInt

import java.math.BigDecimal
import java.util.Locale

import kotlin.math.abs

import reader.text.TextPainter
import util.DensityUtils

/**
 * Holds the values for one panel: the coins, vouchers and gems are printed as given, price is
 * compared with originalPrice to decide whether the discount layout appears, discount feeds only
 * the discount label, and loggedIn set to false replaces the whole panel with a sign-in button.
 */
class ChapterUnlockDrawable(
    val context: Context,
    val readerState: TextPainter,
    val discount: Float,
    discountText: String,
    val originalPrice: Int,
    val gems: Int,
    val price: Int,
    val unlockMode: Int, // 4 -> unlock book
    val coins: Int,
    val vouchers: Int,
    val loggedIn: Boolean
) : Drawable() {
    /**
     * Serves as both the width and the height of the auto-unlock radio icon, and is also part of
     * the test that decides whether the auto-unlock label fits on one line.
     */
    val checkboxSize = DensityUtils.dpToPx(16)

    /**
     * Each icon is loaded once per instance, the first time draw reaches it; the `!!` turns a null
     * from getDrawable into an exception at that first access.
     */
    val checkedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_checked)!!
    }

    val uncheckedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_unchecked)!!
    }

    /**
     * The coin icon is positioned twice per draw, first in the balance row and then in the price
     * row. The voucher, gem and discount-chip icons copy its current top and bottom, so those
     * copies must come after the matching setBounds on it.
     */
    val coinIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_coins)!!
    }

    val voucherIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_vouchers)!!
    }

    val gemIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_gems)!!
    }

    /**
     * The discount-chip background, stretched to whatever width the chip text plus badgePadding on
     * both sides needs.
     */
    val offIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_off_discount)!!
    }

    /**
     * Pixel sizes converted once at construction, so a later density or font-scale change is not
     * reflected in an existing instance.
     */
    val offBadgeHeight = DensityUtils.dpToPx(21)
    val horizontalPadding = DensityUtils.dpToPx(44)
    val buttonSpacing = DensityUtils.dpToPx(14)
    val buttonHeight = DensityUtils.dpToPx(48)
    val titleTextSize = DensityUtils.spToPx(16f)
    val iconSize = DensityUtils.dpToPx(20)
    val balanceRowHeight = DensityUtils.dpToPx(45)
    val smallTextSize = DensityUtils.spToPx(9.6f)
    val bodyTextSize = DensityUtils.spToPx(14f)
    val autoUnlockTextSize = DensityUtils.spToPx(14f)
    val priceTextSize = DensityUtils.spToPx(12f)
    val strikeTextSize = DensityUtils.spToPx(10f)
    val badgePadding = DensityUtils.dpToPx(10)
    val priceRowHeight = DensityUtils.dpToPx(28)
    /**
     * Each draw fills in these rectangles with the positions it just used. A rectangle that the
     * current branch does not set keeps whatever the previous draw gave it, and it stays empty
     * until some draw sets it.
     */
    var autoUnlockBox = RectF()
    var autoUnlockHitRect = RectF()
    var chapterButtonRect = RectF()
    var bulkButtonRect = RectF()
    var getCoinsButtonRect = RectF()
    var unlockBookButtonRect = RectF()
    var signInButtonRect = RectF()
    /**
     * This single paint is used for every fill, stroke, measurement and text run in draw, as well
     * as by createLayout, and it keeps its state between draws.
     */
    val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    /**
     * Returns a baseline that vertically centers the current font's ascent-to-descent box inside
     * [top, top + height], so textSize must be set before calling. For example, with ascent -30,
     * descent 8, top 100 and height 48: (48 - 38) / 2 = 5, plus 30 gives a baseline of 135.
     */
    fun textBaseline(top: Float, height: Int): Float {
        val textMetrics = textPaint.getFontMetrics()
        return top + (height - (abs(textMetrics.ascent) + textMetrics.descent)) / 2 + abs(textMetrics.ascent)
    }

    /**
     * Chooses between the checked and unchecked radio icon. Changing it triggers no redraw by
     * itself; the new state appears on the next draw.
     */
    var autoUnlockChecked = true

    /**
     * Paints one full panel. Every branch rebuilds its positions from scratch using bounds,
     * viewWidth and lineHeight, and the only things kept afterward are the rectangle fields.
     */
    override fun draw(canvas: Canvas) {
        // All horizontal centering uses the reader's view width, not bounds.width().
        val contentWidth = readerState.viewWidth
        textPaint.style = Paint.Style.FILL

        // Used only by the logged-out branch, which places the sign-in button 20dp below the top
        // of the bounds.
        val top = bounds.top + DensityUtils.dpToPx(20f)

        // A logged-out user sees only a full-width pill button; the early return below skips the
        // balance, price and unlock rows entirely.
        if (loggedIn == false) {
            textPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
            signInButtonRect.set(
                horizontalPadding.toFloat(),
                top,
                contentWidth - horizontalPadding.toFloat(),
                top + buttonHeight.toFloat()
            )
            canvas.drawRoundRect(
                signInButtonRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            textPaint.color = ContextCompat.getColor(context, R.color.white)
            textPaint.textSize = titleTextSize
            textPaint.textAlign = Paint.Align.CENTER
            // With CENTER alignment the x coordinate is the text's midpoint, and textBaseline
            // centers it vertically inside the button.
            canvas.drawText(
                context.getString(R.string.text_sign_in),
                (contentWidth / 2),
                textBaseline(top, buttonHeight),
                textPaint
            )
            return
        }

        // The balance-row background color depends on the reader theme name. Any name not listed
        // falls back to one of two colors picked by night mode.
        textPaint.color = if (readerState.config.themeName() == "theme.1") {
            Color.parseColor("#FFEBE1CA")
        } else if (readerState.config.themeName() == "theme.2") {
            Color.parseColor("#FFEBCD8B")
        } else if (readerState.config.themeName() == "theme.3") {
            Color.parseColor("#FFECC6D6")
        } else if (readerState.config.themeName() == "theme.4") {
            Color.parseColor("#FFF7F8FC")
        } else if (readerState.config.themeName() == "theme.5") {
            Color.parseColor("#FFA5CFA6")
        } else {
            if (readerState.config.isNightMode()) {
                Color.parseColor("#FF292623")
            } else {
                Color.parseColor("#FFF7F8FC")
            }
        }
        val drawableBounds = bounds
        // A float copy of bounds. The background rectangle covers the full bounds width and the
        // bottom balanceRowHeight of the bounds, and rectFBounds.bottom then serves as the
        // reference line for both text rows.
        val rectFBounds = RectF(drawableBounds).apply {
            canvas.drawRect(
                left,
                bottom - balanceRowHeight,
                right,
                bottom,
                textPaint
            )
        } // Draw balance row background

        // Because textPaint carries state from earlier draws and branches, the strike flag,
        // alignment and size are reset before measuring.
        textPaint.isStrikeThruText = false;
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = bodyTextSize
        // The label is measured at bodyTextSize and the three amounts at smallTextSize, which are
        // the same sizes used to draw them below, so the measured total matches what is drawn.
        val textBalanceWidth = textPaint.measureText(
            context.getString(R.string.subscribe_balance_label)
        )
        textPaint.textSize = smallTextSize
        val textCoinsWidth = textPaint.measureText(coins.toString())
        val textVouchersWidth = textPaint.measureText(vouchers.toString())
        val textGemsWidth = textPaint.measureText(gems.toString())
        // Total width of the balance row: label, 8dp gap, then for each currency an icon, a 4dp
        // gap and its number, with a 20dp gap between currencies. The x positions below chain
        // through the same gaps, which keeps the drawn row centered.
        val balanceTotalWidth = textBalanceWidth + DensityUtils.dpToPx(8) + iconSize + DensityUtils.dpToPx(4) + textCoinsWidth + DensityUtils.dpToPx(20) + iconSize + DensityUtils.dpToPx(4) + textVouchersWidth + DensityUtils.dpToPx(20) + iconSize + DensityUtils.dpToPx(4) + textGemsWidth
        // Centers the row within viewWidth; if the row is wider than the view, the origin goes
        // negative and the row starts left of zero.
        val balanceOriginX = (contentWidth.toFloat() - balanceTotalWidth) / 2f
        val balanceTextColor =
            if (readerState.config.isNightMode())
                readerState.config.textColor()
            else
                ContextCompat.getColor(
                    context,
                    R.color.color_A3A1A6
                )
        textPaint.color = balanceTextColor // Draw "Your Balance:"

        textPaint.textSize = bodyTextSize
        textPaint.isStrikeThruText = false
        // Computed while textPaint is at bodyTextSize, and then reused for the smaller amount
        // numbers, so all text in the row sits on the label's baseline.
        val textBalanceBaseline = textBaseline(
            rectFBounds.bottom - balanceRowHeight,
            balanceRowHeight
        )
        canvas.drawText(
            context.getString(R.string.subscribe_balance_label),
            balanceOriginX,
            textBalanceBaseline,
            textPaint
        )
        val coinStartX = balanceOriginX + textBalanceWidth + DensityUtils.dpToPx(8) // Draw coin icon
        val coinEndX = coinStartX + iconSize

        // Centers the icon vertically in the bottom row. For example, with a 90px row and a 40px
        // icon, the icon spans from bottom - 65 to bottom - 25, centered 45px above the bottom.
        coinIcon.setBounds(
            coinStartX.toInt(),
            (drawableBounds.bottom - (balanceRowHeight + iconSize) / 2).toInt(),
            (coinStartX + iconSize).toInt(),
            (drawableBounds.bottom - (balanceRowHeight - iconSize) / 2).toInt()
        )
        coinIcon.draw(canvas)
        val coinTextStartX = coinEndX + DensityUtils.dpToPx(4) // Draw user coins
        // The amounts use a darker color than the label in day mode; textSize goes back to
        // smallTextSize because the label was drawn at bodyTextSize.
        textPaint.color =
            if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_22162E
                )
            }
        textPaint.textSize = smallTextSize
        canvas.drawText(
            coins.toString(),
            coinTextStartX,
            textBalanceBaseline,
            textPaint
        )
        val voucherStartX = coinTextStartX + textCoinsWidth + DensityUtils.dpToPx(20) // Draw voucher icon
        val voucherEndX = voucherStartX + iconSize
        // Shares the coin icon's vertical bounds, so the coin's setBounds above must run first.
        voucherIcon.setBounds(
            voucherStartX.toInt(),
            coinIcon.bounds.top,
            (voucherStartX + iconSize).toInt(),
            coinIcon.bounds.bottom
        )
        voucherIcon.draw(canvas)
        val voucherTextStartX = voucherEndX + DensityUtils.dpToPx(4) // Draw user vouchers

        canvas.drawText(
            vouchers.toString(),
            voucherTextStartX,
            textBalanceBaseline,
            textPaint
        )
        // The start position chains from the voucher text end plus the same 20dp gap counted in
        // balanceTotalWidth.
        val gemStartX = voucherTextStartX + textVouchersWidth + DensityUtils.dpToPx(20) // Draw gem icon
        val gemEndX = gemStartX + iconSize
        gemIcon.setBounds(
            gemStartX.toInt(),
            coinIcon.bounds.top,
            (gemStartX + iconSize).toInt(),
            coinIcon.bounds.bottom
        )
        gemIcon.draw(canvas)
        val gemTextStartX = gemEndX + DensityUtils.dpToPx(4) // Draw user gems

        canvas.drawText(
            gems.toString(),
            gemTextStartX,
            textBalanceBaseline,
            textPaint
        )

        // Measures the price row's parts as if the row started at x = 0: label, 2dp, icon, 2dp,
        // price. priceEndX is the width of that group, and the branches below add their own origin
        // to it.
        textPaint.isStrikeThruText = false
        textPaint.textSize = bodyTextSize
        val textUnlockDiaWidth =
            textPaint.measureText(
                context.getString(R.string.unlock_dia_price)
            )
        val coinIconStartX = textUnlockDiaWidth + DensityUtils.dpToPx(2)
        val coinIconEndX = iconSize + coinIconStartX
        textPaint.textSize = priceTextSize // e.g., 12sp
        val textPriceWidth = textPaint.measureText(price.toString())
        val priceEndX = coinIconEndX + DensityUtils.dpToPx(2) + textPriceWidth

        // Any difference between price and originalPrice switches to the wider row that includes a
        // struck-through original price and a discount chip; equal values take the plain row in
        // the else branch.
        if (price != originalPrice) {
            // The discount row sits 12dp above the balance row and occupies [priceTop -
            // priceRowHeight, priceTop].
            val priceTop =
                rectFBounds.bottom - balanceRowHeight - DensityUtils.dpToPx(12)
            val locale = RepositoryProvider.userLocale
            // Locale equality compares language and country, so only exact zh_CN or zh_TW locales
            // take the first branch; a bare Chinese locale without a country uses the percentage
            // form.
            val offText =
                if (locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) {
                    // In Chinese locales the label comes from discount * 100 rounded
                    // and divided by 10. Going through the double's string into BigDecimal keeps
                    // float noise out. stripTrailingZeros turns 8.0 into 8, and toPlainString
                    // keeps a value like 80 from printing as 8E+1.
                    val currentOnef = discount * 100f
                    // For example, discount 0.85 gives 85 after rounding and 8.5 after the
                    // division, while 0.8 gives 80 and then 8.0.
                    val discountNum = currentOnef.roundToInt() / 10.0
                    context.getString(
                        R.string.reader_subscribe_off,
                        BigDecimal(discountNum.toString()).stripTrailingZeros().toPlainString()
                    )
                } else {
                    // Other locales show the off percentage from (1 - discount) * 100. In float
                    // this product is not exact: 0.8 gives about 19.999998, so the shown number is
                    // whatever that rounds to.
                    context.getString(
                        R.string.reader_subscribe_off,
                        ((1f - discount) * 100).roundToInt().toString() + "%"
                    )
                }
            // The original price is measured at strikeTextSize with the strike flag on, exactly as
            // it is drawn later. The off text is then measured at the same size with the flag off,
            // which is also how the chip text is drawn.
            textPaint.textSize = strikeTextSize
            textPaint.isStrikeThruText = true
            val offlineWidth = textPaint.measureText(originalPrice.toString())
            // Despite its name, offlineStartX is the chip's x offset from the row start:
            // priceEndX, then 2dp, the struck price and 4dp. Adding the chip width gives offEndX,
            // the full row width used for centering.
            val offlineStartX = priceEndX + DensityUtils.dpToPx(2) + offlineWidth + DensityUtils.dpToPx(4)
            textPaint.isStrikeThruText = false
            val offTextWidth = textPaint.measureText(offText)
            val offEndX = offlineStartX + offTextWidth + badgePadding * 2
            textPaint.textSize = bodyTextSize
            val priceTextColor = if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_A3A1A6
                )
            }
            textPaint.color = priceTextColor // Draw "Unlock for $price + [icon]"

            // Centers the whole discount row, chip included, within the view width.
            val priceOriginX = (contentWidth.toFloat() - offEndX) / 2f

            val priceText = context.getString(R.string.unlock_dia_price)
            canvas.drawText(
                priceText,
                priceOriginX,
                textBaseline(
                    priceTop - priceRowHeight,
                    priceRowHeight
                ),
                textPaint
            )

            val priceIconStart = priceOriginX + textUnlockDiaWidth + DensityUtils.dpToPx(2)
            // Moves the coin icon into the price row, centered vertically on priceTop -
            // priceRowHeight / 2. This overwrites its balance-row bounds, which have already been
            // drawn.
            coinIcon.setBounds(
                priceIconStart.toInt(),
                (priceTop - (priceRowHeight + iconSize) / 2).toInt(),
                (priceIconStart + iconSize).toInt(),
                (priceTop - (priceRowHeight - iconSize) / 2).toInt()
            )
            coinIcon.draw(canvas) // Draw text

            textPaint.textSize = priceTextSize
            val textPriceNumStart = priceIconStart + iconSize + DensityUtils.dpToPx(2)

            val currentTextColor = if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_22162E
                )
            }
            textPaint.color = currentTextColor
            canvas.drawText(
                price.toString(),
                textPriceNumStart,
                textBaseline(
                    priceTop - priceRowHeight,
                    priceRowHeight
                ),
                textPaint
            ) // Draw original price with strikethrough

            // The struck original price starts 2dp after the current price, the same gap that
            // priceEndX and offlineStartX counted.
            val textPriceDelNumStart = textPriceNumStart + textPriceWidth + DensityUtils.dpToPx(2)
            textPaint.color =
                if (readerState.config.isNightMode()) {
                    readerState.config.textColor()
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.color_A3A1A6
                    )
                }
            textPaint.isStrikeThruText = true
            textPaint.textSize = strikeTextSize
            // The baseline is computed at strikeTextSize and then lowered by half the size
            // difference from priceTextSize. For example, 36px and 30px text sizes lower it by
            // 3px, which brings the smaller numbers down toward the price's baseline.
            canvas.drawText(
                originalPrice.toString(),
                textPriceDelNumStart,
                textBaseline(
                    priceTop - priceRowHeight,
                    priceRowHeight
                ) + (priceTextSize - strikeTextSize) / 2f,
                textPaint
            ) // Draw discount chip

            // Matches the chip position counted in offlineStartX, so the drawn row ends at offEndX
            // relative to the origin.
            val discountChipStart =
                textPriceDelNumStart + offlineWidth + DensityUtils.dpToPx(4) // Position discount chip to the right of the original price
            val discountChipWidth = offTextWidth + badgePadding * 2 // Width of the discount chip
            textPaint.isStrikeThruText = false
            val discountChipHeight = offBadgeHeight// Height of the discount chip

            val discountTextColor = ContextCompat.getColor(
                context,
                R.color.white
            )
            textPaint.color =
                discountTextColor // Text color inside the discount chip

            textPaint.textSize = strikeTextSize
            textPaint.textAlign = Paint.Align.LEFT

            // The chip's top follows the price-row coin icon's top, not the baseline, and its
            // height is fixed at offBadgeHeight whatever the text size.
            offIcon.setBounds(
                discountChipStart.toInt(),
                coinIcon.bounds.top,
                (discountChipStart + discountChipWidth).toInt(),
                coinIcon.bounds.top + discountChipHeight.toInt()
            )
            offIcon.draw(canvas) // Draw text inside the chip
            // The text is inset by badgePadding from the chip's left edge, and its baseline is
            // raised 2dp from the row-centered baseline at strikeTextSize.
            canvas.drawText(
                offText,
                discountChipStart + badgePadding,
                textBaseline(priceTop - priceRowHeight, priceRowHeight) - DensityUtils.dpToPx(2),
                textPaint
            )

        } else {
            // Without a discount the row sits only 3dp above the balance row, instead of 12dp.
            val priceTop =
                rectFBounds.bottom - balanceRowHeight - DensityUtils.dpToPx(3)

            textPaint.textSize = bodyTextSize
            val priceTextColor = if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_A3A1A6
                )
            }
            textPaint.color = priceTextColor // Draw "Unlock for $price + [icon]"

            // Here the row is just label, icon and price, so priceEndX alone is the width being
            // centered.
            val priceOriginX = (contentWidth - priceEndX) / 2f

            val priceText = context.getString(R.string.unlock_dia_price)
            canvas.drawText(
                priceText,
                priceOriginX,
                textBaseline(
                    priceTop - priceRowHeight,
                    priceRowHeight
                ),
                textPaint
            )

            val priceIconStart = priceOriginX + textUnlockDiaWidth + DensityUtils.dpToPx(2)
            coinIcon.setBounds(
                priceIconStart.toInt(),
                (priceTop - (priceRowHeight + iconSize) / 2).toInt(),
                (priceIconStart + iconSize).toInt(),
                (priceTop - (priceRowHeight - iconSize) / 2).toInt()
            )
            coinIcon.draw(canvas) // Draw text


            textPaint.textSize = priceTextSize
            textPaint.color = if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_22162E
                )
            }
            val textPriceNumStart = priceIconStart + iconSize + DensityUtils.dpToPx(2)
            canvas.drawText(
                price.toString(),
                textPriceNumStart,
                textBaseline(
                    priceTop - priceRowHeight,
                    priceRowHeight
                ),
                textPaint
            )
        }

        // Compares the sum of all three balances with price. An equal sum counts as enough; for
        // example, 10 coins + 5 vouchers + 0 gems against a price of 16 shows the get-coins
        // button, while against 15 it does not.
        if (vouchers + coins + gems < price) {

            // Button positions are measured upward from readerState.lineHeight rather than from
            // bounds. This value is the button's bottom edge.
            var totalMoneyButtonTop = readerState.lineHeight - DensityUtils.dpToPx(190)
            textPaint.color =
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            getCoinsButtonRect.set(
                horizontalPadding.toFloat(),
                totalMoneyButtonTop - buttonHeight,
                contentWidth - horizontalPadding.toFloat(),
                totalMoneyButtonTop
            )
            canvas.drawRoundRect(
                getCoinsButtonRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            textPaint.color = ContextCompat.getColor(context, R.color.white)
            textPaint.textSize = titleTextSize
            textPaint.textAlign = Paint.Align.LEFT
            canvas.save()
            val authorNameString = context.getString(R.string.subscribe_button_get_coins)

            val authorNameText = authorNameString.uppercase()
            // Button titles are uppercased and wrapped to the button's inner width with centered
            // alignment. textPaint must already be at the white color and title size, because
            // createLayout uses it.
            val layout = createLayout(
                authorNameText,
                (contentWidth - 2 * horizontalPadding).toInt(), true
            )
            // Centers the layout vertically inside the button. For example, with a bottom at 1000,
            // a 144px button and a 60px layout, the text spans 898–958, centered at 928 just like
            // the button's 856–1000.
            canvas.translate(
                horizontalPadding.toFloat(),
                totalMoneyButtonTop - (layout.getHeight() + buttonHeight) / 2
            )
            layout.draw(canvas)
            canvas.restore()
            // Book mode adds a hint above the get-coins button. Subtracting buttonHeight turns the
            // variable into the button's top edge.
            if (unlockMode == 4) {
                totalMoneyButtonTop -= buttonHeight
                val color =
                    if (readerState.config.isNightMode()) {
                        readerState.config.textColor()
                    } else {
                        ContextCompat.getColor(
                            context,
                            R.color.color_1B1B1B
                        )
                    }
                textPaint.color = color
                textPaint.textSize = bodyTextSize
                textPaint.isStrikeThruText = false
                canvas.save()
                val hintText =
                    context.getString(R.string.will_unlock_all_chapters_of_the_book)
                // The hint wraps to the reader's horizontal margins rather than the button
                // padding, and it ends 10dp above the button.
                val layout = createLayout(
                    hintText,
                    (contentWidth - 2 * readerState.config.marginHorizontal()).toInt(),
                    true
                )
                canvas.translate(
                    readerState.config.marginHorizontal(),
                    totalMoneyButtonTop - layout.getHeight() - DensityUtils.dpToPx(10)
                )
                layout.draw(canvas)
                canvas.restore()
            }
        } else if (unlockMode == 4) {

            // Enough balance in book mode shows a single unlock-book button in the same spot as
            // the get-coins button, with the same hint above it.
            var totalMoneyButtonTop = readerState.lineHeight - DensityUtils.dpToPx(190)
            textPaint.color =
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            unlockBookButtonRect.set(
                horizontalPadding.toFloat(),
                totalMoneyButtonTop - buttonHeight,
                contentWidth - horizontalPadding.toFloat(),
                totalMoneyButtonTop
            )
            canvas.drawRoundRect(
                unlockBookButtonRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            textPaint.color = ContextCompat.getColor(context, R.color.white)
            textPaint.textSize = titleTextSize
            textPaint.textAlign = Paint.Align.LEFT
            canvas.save()
            val authorNameString = context.getString(R.string.subscribe_button_unlock_book)

            val authorNameText = authorNameString.uppercase()
            val layout = createLayout(
                authorNameText,
                (contentWidth - 2 * horizontalPadding).toInt(), true
            )
            canvas.translate(
                horizontalPadding.toFloat(),
                totalMoneyButtonTop - (layout.getHeight() + buttonHeight) / 2
            )
            layout.draw(canvas)
            canvas.restore()
            // From here the variable is the button's top edge, which the hint above is positioned
            // against.
            totalMoneyButtonTop -= buttonHeight
            val color =
                if (readerState.config.isNightMode()) {
                    readerState.config.textColor()
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.color_1B1B1B
                    )
                }
            textPaint.color = color
            textPaint.textSize = bodyTextSize
            textPaint.isStrikeThruText = false
            canvas.save()
            val hintText =
                context.getString(R.string.will_unlock_all_chapters_of_the_book)
            val layout2 = createLayout(
                hintText,
                (contentWidth - 2 * readerState.config.marginHorizontal()).toInt(),
                true
            )
            canvas.translate(
                readerState.config.marginHorizontal(),
                totalMoneyButtonTop - layout2.getHeight() - DensityUtils.dpToPx(10)
            )
            layout2.draw(canvas)
            canvas.restore()
        } else {
            // Draw buttons
            var buttonTop = readerState.lineHeight - DensityUtils.dpToPx(130)

            // The bulk button is drawn as a 1dp outline in the accent color; the chapter button
            // above it is filled.
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = DensityUtils.dpToPx(1f)
            textPaint.color =
                ContextCompat.getColor(context, R.color.colorAccent)
            bulkButtonRect.set(
                horizontalPadding.toFloat(),
                buttonTop - buttonHeight,
                (contentWidth - horizontalPadding).toFloat(),
                buttonTop
            )
            canvas.drawRoundRect(
                bulkButtonRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            // The paint switches back to FILL while keeping the accent color, so the bulk title is
            // drawn in the accent color and the chapter button below is filled with it.
            textPaint.style = Paint.Style.FILL
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = titleTextSize
            canvas.save()
            val bulkButtonTitle = context.getString(R.string.subscribe_button_unlock_bulk)
            val bulkTitleLayout =
                createLayout(
                    bulkButtonTitle,
                    (contentWidth - 2 * horizontalPadding).toInt(),
                    true
                )
            canvas.translate(
                horizontalPadding.toFloat(),
                buttonTop - (bulkTitleLayout.getHeight() + buttonHeight) / 2
            )
            bulkTitleLayout.draw(canvas)
            canvas.restore()
            // The chapter button sits above the bulk button, separated by buttonSpacing.
            buttonTop -= buttonHeight + buttonSpacing
            chapterButtonRect.set(
                horizontalPadding.toFloat(),
                buttonTop - buttonHeight,
                (contentWidth - horizontalPadding).toFloat(),
                buttonTop
            )
            canvas.drawRoundRect(
                chapterButtonRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            // The fill is already drawn in accent, so only the chapter title is white.
            textPaint.color = ContextCompat.getColor(context, R.color.white)
            canvas.save()
            val chapterButtonTitle =
                context.getString(R.string.subscribe_button_unlock_chapter)
            val chapterTitleLayout =
                createLayout(
                    chapterButtonTitle,
                    (contentWidth - 2 * horizontalPadding).toInt(),
                    true
                )
            canvas.translate(
                horizontalPadding.toFloat(),
                buttonTop - (chapterTitleLayout.getHeight() + buttonHeight) / 2
            )
            chapterTitleLayout.draw(canvas)
            canvas.restore()

            // Draw auto unlock text
            val autoUnlockColor = if (readerState.config.isNightMode()) {
                readerState.config.textColor()
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.color_A3A1A6
                )
            }
            textPaint.color = autoUnlockColor
            textPaint.textSize = autoUnlockTextSize
            textPaint.textAlign = Paint.Align.LEFT
            val chapterAutoUnlock = context.getString(R.string.reader_setting_auto_unlock)
            val chapterAutoUnlockWidth = textPaint.measureText(chapterAutoUnlock)

            // Falls back to a wrapped layout when the radio icon, a 5dp gap, the label and both
            // reader margins would be wider than the view.
            if (checkboxSize + chapterAutoUnlockWidth + DensityUtils.dpToPx(5) + readerState.config.marginHorizontal() * 2 > contentWidth) {
                // This is the chapter button's top edge; the wrapped block is placed 10dp above
                // it.
                val top = buttonTop - buttonHeight
                val autoUnlockWidth = contentWidth - 2 * readerState.config.marginHorizontal()
                val textOriginX = readerState.config.marginHorizontal()
                // Left-aligned and as wide as the margins allow after the icon and gap. It is
                // built while textPaint is at autoUnlockTextSize and the auto-unlock color.
                val layout = createLayout(
                    chapterAutoUnlock,
                    (autoUnlockWidth - checkboxSize - DensityUtils.dpToPx(5)).toInt(),
                    false
                )
                val start = top - DensityUtils.dpToPx(10) - layout.getHeight()
                // The touch area spans the full margin-to-margin width and extends 5dp beyond the
                // text block on the left, top and bottom.
                autoUnlockHitRect.set(
                    textOriginX - DensityUtils.dpToPx(5).toFloat(),
                    start - DensityUtils.dpToPx(5).toFloat(),
                    autoUnlockWidth + textOriginX.toFloat(),
                    start + layout.getHeight() + DensityUtils.dpToPx(5).toFloat()
                )
                // Centers the radio icon vertically against the whole wrapped block, not just its
                // first line.
                autoUnlockBox.set(
                    textOriginX.toFloat(),
                    ((layout.getHeight() - checkboxSize) / 2 + start).toFloat(),
                    textOriginX.toFloat() + checkboxSize,
                    (start + (layout.getHeight() + checkboxSize) / 2).toFloat()
                )
                if (autoUnlockChecked) {
                    checkedIcon.setBounds(
                        autoUnlockBox.left.toInt(),
                        autoUnlockBox.top.toInt(),
                        autoUnlockBox.right.toInt(),
                        autoUnlockBox.bottom.toInt()
                    )
                    checkedIcon.draw(canvas)
                } else {
                    uncheckedIcon.setBounds(
                        autoUnlockBox.left.toInt(),
                        autoUnlockBox.top.toInt(),
                        autoUnlockBox.right.toInt(),
                        autoUnlockBox.bottom.toInt()
                    )
                    uncheckedIcon.draw(canvas)
                }
                // The text starts after the icon and a 5dp gap, matching the width subtracted when
                // the layout was built.
                canvas.save()
                canvas.translate(
                    readerState.config.marginHorizontal() + checkboxSize + DensityUtils.dpToPx(
                        5
                    ), start
                )
                layout.draw(canvas)
                canvas.restore()
            } else {
                // The single-line row sits 24dp plus one text height above the chapter button's
                // top.
                val autoTextTop = buttonTop - buttonHeight - DensityUtils.dpToPx(24) - autoUnlockTextSize
                // Centers a group that is autoUnlockTextSize + 5dp + label width wide; this
                // centering width uses the text size, not checkboxSize, for the icon.
                val autoTextOriginX =
                    (contentWidth - autoUnlockTextSize - DensityUtils.dpToPx(5) - chapterAutoUnlockWidth) / 2f
                autoUnlockBox.set(
                    autoTextOriginX,
                    autoTextTop,
                    autoTextOriginX + checkboxSize,
                    autoTextTop + checkboxSize
                )

                if (autoUnlockChecked) {
                    checkedIcon.setBounds(
                        autoUnlockBox.left.toInt(),
                        autoUnlockBox.top.toInt(),
                        autoUnlockBox.right.toInt(),
                        autoUnlockBox.bottom.toInt()
                    )
                    checkedIcon.draw(canvas)
                } else {
                    uncheckedIcon.setBounds(
                        autoUnlockBox.left.toInt(),
                        autoUnlockBox.top.toInt(),
                        autoUnlockBox.right.toInt(),
                        autoUnlockBox.bottom.toInt()
                    )
                    uncheckedIcon.draw(canvas)
                }

                // The label starts 5dp after the icon, with its baseline centered against the
                // icon's height at autoUnlockTextSize.
                canvas.drawText(
                    chapterAutoUnlock,
                    autoUnlockBox.right + DensityUtils.dpToPx(5),
                    textBaseline(
                        autoTextTop,
                        checkboxSize
                    ),
                    textPaint
                )
                // The touch area pads the icon and label by 5dp on every side: the label starts
                // 5dp after the icon, so the 10dp past the icon edge leaves 5dp beyond the text.
                autoUnlockHitRect.set(
                    autoTextOriginX - DensityUtils.dpToPx(5),
                    autoTextTop - DensityUtils.dpToPx(5),
                    autoUnlockBox.right + DensityUtils.dpToPx(10) + chapterAutoUnlockWidth,
                    autoTextTop + checkboxSize + DensityUtils.dpToPx(5)
                )
            }
        }
    }

    /**
     * Wraps text with textPaint as it is at call time: size, color and alignment must be set
     * before calling and must not change before the layout is drawn. center selects centered
     * alignment; otherwise lines are left-aligned.
     */
    fun createLayout(text: String, width: Int, center: Boolean): StaticLayout {
        val layout: StaticLayout
        // Both paths use a line spacing multiplier of 1.1 plus 1px extra. Only the builder path
        // caps the text at 10 lines with an end ellipsis, and it keeps the builder's default font
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setAlignment(if (center) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(
                    1f,
                    1.1f
                )
                .setMaxLines(10)
                .setEllipsize(TextUtils.TruncateAt.END)
            layout = builder.build()
        } else {
            // Older platforms use the deprecated constructor: no line cap, no ellipsis, and font
            // padding turned off by the final false.
            layout = StaticLayout(
                text,
                0,
                text.length,
                textPaint,
                width,
                if (center) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL,
                1.1f,
                1f,
                false
            )
        }

        return layout
    }

    /**
     * Only textPaint receives the alpha; the icon drawables are not changed.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Like setAlpha, the filter reaches only textPaint, not the icons.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reports the current bounds width, so it is 0 until bounds are set.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    /**
     * Declared translucent because the panel paints only some pixels of its bounds.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
