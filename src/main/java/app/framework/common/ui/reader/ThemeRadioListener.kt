/*
 * Maps the checked radio id to a theme name through themeNames and sends it to the setting
 * callback. It then restyles the setting panel: the font icons switch to white variants, and each
 * listed label, button and line-spacing option has its selected state set for the night theme.
 * Last, ReaderSettingView.applyFontProgress is called with the theme.
 */
package app.framework.common.ui.reader

import com.ficcaopop.com.R
import elritix.io.component.widget.RadioGroupLayout

class ThemeRadioListener(private val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckCleared() {
    }

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // getValue throws when checkedId has no entry in themeNames.
        val theme = settingView.themeNames.getValue(checkedId)
        settingView.settingCallback?.onThemeChanged(theme)
        // Only the exact name "night_theme" counts as night; any other theme gets the standard
        // icons and clears the selected states.
        if (theme == "night_theme") {
            settingView.fontBig.setImageResource(R.drawable.ic_reader_font_big_white)
            settingView.fontSmall.setImageResource(R.drawable.ic_reader_font_small_white)
        } else {
            settingView.fontBig.setImageResource(R.drawable.ic_reader_font_big)
            settingView.fontSmall.setImageResource(R.drawable.ic_reader_font_small)
        }

        settingView.progressText.isSelected = theme == "night_theme"
        settingView.previousView.isSelected = theme == "night_theme"
        settingView.nextView.isSelected = theme == "night_theme"
        settingView.catalog.isSelected = theme == "night_theme"
        settingView.settings.isSelected = theme == "night_theme"

        settingView.brightnessLabel.isSelected = theme == "night_theme"
        settingView.fontLabel.isSelected = theme == "night_theme"
        settingView.fontStyle.isSelected = theme == "night_theme"
        settingView.themeLabel.isSelected = theme == "night_theme"
        settingView.lineLabel.isSelected = theme == "night_theme"
        settingView.animationLabel.isSelected = theme == "night_theme"
        settingView.mode.isSelected = theme == "night_theme"

        // findViewById returns null for an id not found under settingView, and the ?. skips it.
        settingView.lineIds.forEach { settingView.findViewById<android.view.View>(it)?.isSelected = theme == "night_theme" }

        // This runs last, after the callback and all selection states.
        ReaderSettingView.applyFontProgress(settingView, theme)
    }
}
