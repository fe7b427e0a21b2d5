package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue

/**
 * Holds the app-wide reader config (set once by the Application) and the preferences the reader
 * saves its options in.
 */
object OptionLoader {
    @JvmStatic
    var config: OptionConfig? = null

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("reader_options", Context.MODE_PRIVATE)

    /** The remembered config, or a new one with the defaults for [theme]. */
    @JvmStatic
    fun load(theme: ReaderTheme): OptionConfig = config ?: createConfig(theme)

    /** Default sizes: 18sp text, 12sp secondary text, 20dp side margins. */
    @JvmStatic
    fun createConfig(theme: ReaderTheme): OptionConfig {
        val metrics = Resources.getSystem().displayMetrics
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, metrics).toInt()
        fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, metrics).toInt()
        return OptionConfig(theme).apply {
            primaryFontSize = sp(18f)
            secondaryFontSize = sp(12f)
            marginTop = dp(16f)
            marginStart = dp(20f)
            marginEnd = dp(20f)
            marginBottom = dp(16f)
            lineSpaceExtra = dp(6f)
            paragraphSpaceExtra = dp(12f)
            headerMarginTop = dp(12f)
            headerMarginBottom = dp(12f)
            marginTopExtra = 0
        }
    }
}
