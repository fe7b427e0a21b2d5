/*
 * Applies the choices made in the reader settings panel to the text painter's config and saves
 * them. For font, size and animation it also sends a reader_setting analytics event. Most handlers
 * change the config, save the value (in OptionLoader preferences, the view model's readerConfig or
 * GlobalPrefs.global2) and then call dispatchChange to publish the change. Brightness only changes
 * the window, and a theme change also restyles the panels and the toolbar.
 */
package app.framework.common.ui.reader

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderThemes
import com.ficcaopop.com.R
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil
import app.framework.common.GlobalPrefs
import org.json.JSONObject
import util.DensityUtils

class ReaderSettingsListener(private val fragment: ReaderFragment) :
    ReaderSettingView.SettingCallback {

    override fun onLineSpaceChanged(lineSpace: Int) {
        // The slider value is in dp and is converted to pixels before it is set.
        fragment.textPainter.config.setLineSpace(DensityUtils.dpToPx(lineSpace))
        // The value saved is lineSpaceExtra read back from the config after setLineSpace, not the
        // raw slider value.
        OptionLoader.preferences(fragment.requireContext()).edit().putInt("line_space_extra", fragment.textPainter.config.lineSpaceExtra).apply()
        fragment.textPainter.config.dispatchChange()
    }

    override fun onBrightnessChanged(followSystem: Boolean, flags: Int) {
        // When following the system, Color.WHITE is passed to setBrightness. Otherwise flags is
        // passed unchanged.
        if (followSystem) {
            InstallUtil.setBrightness(fragment.requireActivity().window, Color.WHITE)
        } else {
            InstallUtil.setBrightness(fragment.requireActivity().window, flags)
        }
    }

    override fun onTextFontChanged(textFont: TextFontType) {
        when (textFont) {
            TextFontType.LATO -> {
                // If getFont returns null the font falls back to Typeface.DEFAULT. The analytics
                // event is sent in both cases.
                fragment.textPainter.config.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.lato_font) ?: Typeface.DEFAULT
                SensorsAnalytics.sensorsDataApi?.track(
                    "reader_setting",
                    JSONObject().put("setting_type", "font_style").put("setting_value", fragment.getString(R.string.lato))
                )
            }
            TextFontType.LIBRE -> {
                fragment.textPainter.config.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.librebaskerville_font) ?: Typeface.DEFAULT
                SensorsAnalytics.sensorsDataApi?.track(
                    "reader_setting",
                    JSONObject().put("setting_type", "font_style").put("setting_value", fragment.getString(R.string.libre_baskerville))
                )
            }
            else -> {
                // Any other font type uses Typeface.DEFAULT.
                fragment.textPainter.config.typeface = Typeface.DEFAULT
                SensorsAnalytics.sensorsDataApi?.track(
                    "reader_setting",
                    JSONObject().put("setting_type", "font_style").put("setting_value", fragment.getString(R.string.system_default))
                )
            }
        }
        fragment.textPainter.config.dispatchChange()
        // The font is saved as a code: LATO is 1, LIBRE is 2 and anything else is 0.
        fragment.viewModel.readerConfig.saveFontType(
            when (textFont) {
                TextFontType.LATO -> 1
                TextFontType.LIBRE -> 2
                else -> 0
            }
        )
    }

    override fun onFontSizeChanged(size: Int) {
        // The size arrives in sp and is compared in whole pixels, so 36.7 px truncates to 36. If
        // spToPx gives the current size, the method returns before anything is saved, dispatched
        // or tracked.
        val font = DensityUtils.spToPx(size.toFloat()).toInt()
        if (fragment.textPainter.config.fontSize() == font) {
            return
        }

        fragment.textPainter.config.setFontSize(font)
        OptionLoader.preferences(fragment.requireContext()).edit().putInt("primary_font_size", font).apply()
        fragment.textPainter.config.dispatchChange()
        // The event reports the pixel size, not the sp value.
        SensorsAnalytics.sensorsDataApi?.track(
                    "reader_setting",
                    JSONObject().put("setting_type", "font_size").put("setting_value", font.toString())
                )
    }

    override fun onThemeChanged(themeId: String) {
        val theme = ReaderThemes.get(themeId)
        fragment.mBinding.readerSettingView.setNightTheme(theme.isNight())
        val config = fragment.textPainter.config
        // Remember the day theme when switching from it into a night theme
        if (theme.isNight() && !config.theme.isNight()) {
            // dayThemeId is left as it is when moving between two night themes or into a day
            // theme.
            config.dayThemeId = config.theme.themeId()
        }
        config.theme = theme
        // The themeId argument is saved as given.
        OptionLoader.preferences(fragment.requireContext()).edit().putString("theme_id", themeId).apply()
        // Bit 8 is added to changeFlags before the change is dispatched, and any bits already set
        // are kept.
        config.changeFlags = config.changeFlags or 8
        fragment.textPainter.config.dispatchChange()
        // The bottom panel and the settings view take the new theme's background. The outline,
        // toolbar title colour, back icon and more icon switch between their night and normal
        // variants.
        fragment.mBinding.readerBottomPanel.background =
            fragment.textPainter.config.theme.background(fragment.requireContext(), true)
        fragment.mBinding.readerSettingView.background =
            fragment.textPainter.config.theme.background(fragment.requireContext(), true)

        fragment.mBinding.readerSettingOutline.setBackgroundResource(
            if (fragment.textPainter.config.theme.isNight()) R.drawable.background_reader_outline_night else R.drawable.background_reader_outline_normal

        )
        fragment.mBinding.toolbar.setTitleTextColor(fragment.textPainter.config.textColor())
        fragment.mBinding.toolbar.setNavigationIcon(
            if (fragment.textPainter.config.theme.isNight()) R.drawable.ic_arrow_back_24dp_99fff else R.drawable.ic_arrow_back_24dp
        )
        fragment.mBinding.toolbar.menu.findItem(R.id.more).setIcon(
            if (fragment.textPainter.config.theme.isNight()) R.drawable.ic_reader_menu_more_99fff else R.drawable.ic_reader_menu_more
        )
    }

    override fun onFlipAnimationChanged(i: Int) {
        fragment.mBinding.readerPageView.setAnimatorRender(i)
        // This value goes to GlobalPrefs.global2, unlike the other settings here, which use
        // OptionLoader preferences or readerConfig.
        val editor = GlobalPrefs.global2.edit()
        editor.putInt("flip_animation", i)
        editor.apply()
        // Analytics reports the index plus one, so index 0 is sent as "1".
        SensorsAnalytics.sensorsDataApi?.track(
                    "reader_setting",
                    JSONObject().put("setting_type", "anim").put("setting_value", (i + 1).toString())
                )
    }
}
