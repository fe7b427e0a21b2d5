package util

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp/sp to pixel conversions against the system display metrics, so no Context is needed. The
 * Int forms round to the nearest pixel; the Float forms are unrounded.
 */
object DensityUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp(dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun dipToPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dipToPxFloat(dp: Float): Float = dp(dp)

    @JvmStatic
    fun toPx(dp: Float): Float = dp(dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = dp(dp)

    @JvmStatic
    fun dp2pxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun sp(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    @JvmStatic
    fun spToPx(sp: Float): Float = sp(sp)
}
