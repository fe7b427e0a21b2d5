/*
 * Builds the reader's TextPainter from the user's saved layout preferences. It finds the theme
 * from the stored theme id and takes a base config from OptionLoader, creating one for that theme
 * if none is loaded. Each stored size, margin, spacing and alignment setting is then copied onto a
 * new OptionConfig, with the base config's value used for any key that is missing. Language and
 * typeface are set last, and the finished config goes to a painter along with a new TextMeasure.
 */
package app.framework.common.ui.reader

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.ficcaopop.com.R
import java.util.Locale
import reader.text.TextPainter
import app.text.measure.TextMeasure

internal class TextLayoutInitializer(
    private val fragment: ReaderFragment,
) : () -> TextPainter {
    override fun invoke(): TextPainter {
        val context = fragment.requireContext()
        // When no theme id is stored, getString returns "default.light", and the !! depends on
        // that.
        val themeType = group.deny.reader.config.ReaderThemes.get(
            group.deny.reader.config.OptionLoader.preferences(context)
                .getString("theme_id", "default.light")!!
        )
        // The loaded config supplies every default; createConfig runs only when none is loaded
        // yet.
        val defaultConfig = group.deny.reader.config.OptionLoader.config
            ?: group.deny.reader.config.OptionLoader.createConfig(themeType)

        // fontSize holds the whole layout config handed to the painter, not just sizes. Each key
        // is read on its own, so one saved value overrides only its own field.
        val fontSize = group.deny.reader.config.OptionConfig(themeType).apply {
            // 自定义字号
            primaryFontSize =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("primary_font_size", defaultConfig.primaryFontSize)
            secondaryFontSize =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("secondary_font_size", defaultConfig.secondaryFontSize)
            marginTop =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("margin_top", defaultConfig.marginTop)
            marginStart =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("margin_start", defaultConfig.marginStart)
            marginEnd =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("margin_end", defaultConfig.marginEnd)
            marginBottom =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("margin_bottom", defaultConfig.marginBottom)
            lineSpaceExtra =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("line_space_extra", defaultConfig.lineSpaceExtra)
            paragraphSpaceExtra =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("paragraph_space_extra", defaultConfig.paragraphSpaceExtra)
            headerMarginTop =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("header_margin_top", defaultConfig.headerMarginTop)
            headerMarginBottom =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("header_margin_bottom", defaultConfig.headerMarginBottom)
            marginTopExtra =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getInt("margin_top_extra", defaultConfig.marginTopExtra)
            indent =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getBoolean("indent", defaultConfig.indent)
            justify =
                group.deny.reader.config.OptionLoader.preferences(context)
                    .getBoolean("justify", defaultConfig.justify)
            // orEmpty turns a null stored or default value into a non-null string.
            restoreTheme = group.deny.reader.config.OptionLoader.preferences(context)
                .getString("restoreTheme", defaultConfig.restoreTheme).orEmpty()
        }

        // The inner let always returns Unit, so the run branch below runs only when no "lang" key
        // is stored.
        group.deny.reader.config.OptionLoader.preferences(context).getString("lang", null)
            ?.let { lang ->
                group.deny.reader.config.OptionConfig.LANG.values()
                    .find { it.value == lang.lowercase(Locale.ENGLISH) }.let {
                        fontSize.lang = it ?: defaultConfig.lang
                    }
            } ?: run { fontSize.lang = defaultConfig.lang }

        // LATO and LIBRE map to bundled font resources; any other font type uses the system
        // default.
        val typeface = when (fragment.viewModel.getFontType()) {
            TextFontType.LATO -> ResourcesCompat.getFont(fragment.requireContext(), R.font.lato_font)
            TextFontType.LIBRE -> ResourcesCompat.getFont(fragment.requireContext(), R.font.librebaskerville_font)
            else -> Typeface.DEFAULT
        }
        // getFont returns a nullable value, so Typeface.DEFAULT is the fallback.
        fontSize.typeface = typeface ?: Typeface.DEFAULT

        val textPainter = TextPainter(
            paints = TextMeasure(),
            config = fontSize
        )
        return textPainter
    }
}
