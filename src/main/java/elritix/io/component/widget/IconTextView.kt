/*
 * Draws an optional leading icon, a single line of text, an optional chevron and an optional
 * trailing badge directly on one View, without child views. init reads the XML attributes and
 * builds the paint; onMeasure derives the icon square, the content size in measuredBounds and the
 * badge bounds, and onDraw positions everything from those values. Content setters call
 * requestLayout and invalidate so measurement reruns before drawing, and filterColor is shared by
 * icon and badge.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.ficcaopop.com.R
import kotlin.math.absoluteValue

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private var icon: Drawable? = null
    private var badge: Drawable? = null
    private var text: CharSequence = ""
    /**
     * -0x1 is the no-filter marker: setIcon and setBadge apply a LightingColorFilter only while
     * filterColor differs from it.
     */
    private var filterColor = -0x1
    private val textSize: Int
    private val gravity: Int
    private val drawablePadding: Int
    private val badgePadding: Int
    private val showArrow: Boolean
    /**
     * Side of the square icon area; zero or below makes onMeasure derive it from the font when an
     * icon is set, and the derived value then sticks until setIconWidth.
     */
    private var iconWidth: Int
    private val paint: Paint
    private val iconBounds = Rect()
    /**
     * Desired content size stored by onMeasure; onDraw uses its width to centre the content
     * horizontally.
     */
    private val measuredBounds = Rect()
    /**
     * Filled from badgeWidth/badgeHeight in init when both are positive, otherwise once from the
     * badge's intrinsic size in onMeasure; a badge set later keeps this size.
     */
    private val badgeBounds = Rect()

    private fun dpToPx(dp: Float): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saved = canvas.save()

        if (gravity == Gravity.CENTER) {
            // With CENTER gravity everything shifts by half the free width, e.g. measuredWidth 300
            // and content width 200 shift it 50px right; shr applies after the subtraction.
            canvas.translate((measuredWidth - measuredBounds.width() shr 1).toFloat(), 0f)
        }

        val drawable = icon
        if (drawable != null) {
            val saved2 = canvas.save()
            drawable.bounds = iconBounds
            val iconHeight = iconBounds.height()
            // Centres the icon inside the padded height, e.g. height 48, padding 4 and 4 and icon
            // 28 give dY 6, so the icon top lands at 10.
            val dY = (measuredHeight - paddingTop - paddingBottom - iconHeight) / 2
            canvas.translate(paddingStart.toFloat(), (paddingTop + dY).toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(saved2)
        }

        val fontMetrics = paint.fontMetricsInt
        val fh = fontMetrics.bottom - fontMetrics.top
        text.run {
            // Text starts after the icon and drawablePadding; the baseline puts the middle of the
            // font box at the view middle, e.g. height 48, font height 20 and descent 4 give
            // baseline 24 + 10 - 4 = 30.
            canvas.drawText(this, 0, this.length,
                ((paddingStart + drawablePadding) + iconWidth).toFloat(),
                (measuredHeight shr 1).toFloat() + (fh shr 1) - fontMetrics.descent.absoluteValue,
                paint)
        }

        if (showArrow) {
            // A chevron: two strokes run from a tip 20dp inside the right edge at half height back
            // by an eighth of the height, e.g. height 48 gives ends at y 18 and 30, 6px left of
            // the tip.
            paint.strokeWidth = 2f
            canvas.drawLine((measuredWidth - dpToPx(20f)).toFloat(),
                (measuredHeight shr 1).toFloat(),
                (measuredWidth - dpToPx(20f) - measuredHeight / 8).toFloat(),
                (measuredHeight * 3 shr 3).toFloat(), paint)
            canvas.drawLine((measuredWidth - dpToPx(20f)).toFloat(),
                (measuredHeight shr 1).toFloat(),
                (measuredWidth - dpToPx(20f) - measuredHeight / 8).toFloat(),
                (measuredHeight * 5 shr 3).toFloat(), paint)
        }

        val badge = badge
        if (badge != null) {
            val count = canvas.save()
            badge.bounds = badgeBounds
            val bl = measuredWidth - paddingEnd - badgeBounds.width()
            val bt = (measuredHeight - paddingTop - paddingBottom - badgeBounds.height()) / 2
            canvas.translate(bl.toFloat(), (paddingTop + bt).toFloat())
            badge.draw(canvas)
            canvas.restoreToCount(count)
        }

        canvas.restoreToCount(saved)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val verPadding = paddingTop + paddingBottom
        val horPadding = paddingStart + paddingEnd
        val fm = paint.fontMetricsInt
        // Derived icon size is font height plus 8dp minus paddingBottom, e.g. font height 20 at
        // density 1 with no padding gives 28.
        if (icon != null && iconWidth <= 0) iconWidth =
            fm.bottom.minus(fm.top).absoluteValue.plus(dpToPx(4f) * 2 - paddingBottom)
        iconBounds[0, 0, iconWidth] = iconWidth
        // Desired width sums text width, both horizontal paddings, icon width, drawablePadding,
        // badge width and badgePadding; badgePadding is added even with no badge.
        var textWidth = paint.measureText(text, 0, text.length).plus(horPadding)
            .plus(iconWidth.toFloat()).toInt()
        textWidth += drawablePadding
        if (badgeBounds.isEmpty) {
            badge?.also { badgeBounds.set(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        }
        textWidth += badgeBounds.width() + badgePadding
        val width = textWidth
        // Desired height comes from the icon side plus vertical padding only; the text height does
        // not enter it.
        val height = iconWidth + verPadding
        measuredBounds[0, 0, width] = height
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec))
    }

    /**
     * A resource id of 0 is ignored. LightingColorFilter(0, c) multiplies RGB by zero and adds c,
     * so the badge becomes a flat c while keeping its alpha.
     */
    fun setBadge(@DrawableRes resId: Int) {
        if (resId != 0) {
            badge = AppCompatResources.getDrawable(context, resId)
            if (filterColor != -0x1)
                badge!!.colorFilter = LightingColorFilter(0, filterColor)
            requestLayout()
            invalidate()
        }
    }

    /**
     * Also stored in the shared filterColor, so the next setIcon or setBadge uses it too.
     */
    fun setBadgeFilterColor(@ColorInt color: Int) {
        badge?.also { it.colorFilter = LightingColorFilter(0, color) }
        filterColor = color
    }

    fun setIcon(drawable: Drawable?) {
        icon = drawable
        if (drawable != null)
            if (filterColor != -0x1)
                icon!!.colorFilter = LightingColorFilter(0, filterColor)
        requestLayout()
        invalidate()
    }

    fun setIcon(@DrawableRes resId: Int) {
        if (resId != 0) {
            setIcon(AppCompatResources.getDrawable(context, resId))
        }
    }

    fun setIconFilterColor(@ColorInt color: Int) {
        icon?.also { it.colorFilter = LightingColorFilter(0, color) }
        filterColor = color
    }

    /**
     * Unlike setIconFilterColor this leaves filterColor untouched and uses PorterDuff SRC, which
     * replaces the drawable's pixels with the colour.
     */
    fun setIconTintColor(@ColorInt color: Int) {
        icon?.also { it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC) }
    }

    fun setIconWidth(width: Int) {
        iconWidth = width
        requestLayout()
        invalidate()
    }

    fun setText(text: CharSequence) {
        this.text = text
        requestLayout()
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        // reset clears the paint; flags, typeface, colour and size are set again.
        val typeface = paint.typeface
        val flags = paint.flags
        paint.reset()
        paint.flags = flags
        paint.typeface = typeface
        paint.color = color
        paint.textSize = textSize.toFloat()
        requestLayout()
        invalidate()
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        icon = ta.getDrawable(R.styleable.IconTextView_iconSrc)
        badge = ta.getDrawable(R.styleable.IconTextView_badgeSrc)
        text = ta.getText(R.styleable.IconTextView_android_text) ?: ""
        val color = ta.getColor(R.styleable.IconTextView_android_textColor, -0x1000000)
        textSize = ta.getDimensionPixelSize(R.styleable.IconTextView_android_textSize,
            dpToPx(14f))
        gravity = ta.getInteger(R.styleable.IconTextView_android_gravity, Gravity.START)
        drawablePadding = ta.getDimensionPixelOffset(R.styleable.IconTextView_drawablePadding,
            dpToPx(8f))
        badgePadding = ta.getDimensionPixelOffset(R.styleable.IconTextView_badgePadding,
            dpToPx(8f))
        showArrow = ta.getBoolean(R.styleable.IconTextView_showArrow, false)
        iconWidth = ta.getDimension(R.styleable.IconTextView_iconWidth, -1f).toInt()
        val fontFamily = ta.getString(R.styleable.IconTextView_fontFamily) ?: ""
        val fontRes = ta.getResourceId(R.styleable.IconTextView_fontRes, -1)
        val arWidth = ta.getDimensionPixelSize(R.styleable.IconTextView_badgeWidth, -1)
        val arHeight = ta.getDimensionPixelSize(R.styleable.IconTextView_badgeHeight, -1)
        // The tint is applied only when an icon came from XML; it also becomes the shared
        // filterColor for later setIcon and setBadge calls.
        if (R.styleable.IconTextView_iconTintColor.let { ta.hasValue(it) } && icon != null) {
            setIconFilterColor(ta.getColor(R.styleable.IconTextView_iconTintColor,
                Color.GRAY))
        }
        ta.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize.toFloat()
        paint.color = color
        // A font family name takes precedence over a font resource; with neither, the paint keeps
        // the default typeface.
        if (fontFamily.isNotEmpty()) {
            paint.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        } else if (fontRes != -1) {
            paint.typeface = ResourcesCompat.getFont(context, fontRes)
        }

        if (arWidth > 0 && arHeight > 0) {
            badgeBounds[0, 0, arWidth] = arHeight
        }

        // outline from the view bounds, without clipping the content to it
        outlineProvider = ViewOutlineProvider.BOUNDS
        clipToOutline = false
    }
}
