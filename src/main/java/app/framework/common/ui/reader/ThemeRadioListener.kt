package app.framework.common.ui.reader

import com.ficcaopop.com.R
import elritix.io.component.widget.RadioGroupLayout

class ThemeRadioListener(private val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckCleared() {
    }

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // getValue throws if checkedId has no entry in themeMap, so every theme radio id must be
        // mapped.
        val theme = settingView.themeMap.getValue(checkedId)
        // The listener hears of the theme before any of the views below are restyled.
        settingView.settingListener?.onThemeSelected(theme)
        // Only "night_theme" uses the white font-size icons; every other theme uses the default
        // pair.
        if (theme == "night_theme") {
            settingView.fontBigIcon.setImageResource(R.drawable.ic_reader_font_big_white)
            settingView.fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small_white)
        } else {
            settingView.fontBigIcon.setImageResource(R.drawable.ic_reader_font_big)
            settingView.fontSmallIcon.setImageResource(R.drawable.ic_reader_font_small)
        }

        // Selected is true exactly when the theme is "night_theme", for every text and title
        // below.
        settingView.chapterProgressText.isSelected = theme == "night_theme"
        settingView.previousChapterText.isSelected = theme == "night_theme"
        settingView.nextChapterText.isSelected = theme == "night_theme"
        settingView.catalogText.isSelected = theme == "night_theme"
        settingView.settingsText.isSelected = theme == "night_theme"

        settingView.brightnessTitle.isSelected = theme == "night_theme"
        settingView.fontSizeTitle.isSelected = theme == "night_theme"
        settingView.fontTitle.isSelected = theme == "night_theme"
        settingView.themeTitle.isSelected = theme == "night_theme"
        settingView.spacingTitle.isSelected = theme == "night_theme"
        settingView.pageModeTitle.isSelected = theme == "night_theme"
        settingView.moreTitle.isSelected = theme == "night_theme"

        settingView.spacingCompactText.isSelected = theme == "night_theme"
        settingView.spacingNormalText.isSelected = theme == "night_theme"
        settingView.spacingLooseText.isSelected = theme == "night_theme"
        settingView.spacingDefaultText.isSelected = theme == "night_theme"

        // applyTheme runs last, after the listener call and the selected states.
        settingView.applyTheme(theme)
    }
}
