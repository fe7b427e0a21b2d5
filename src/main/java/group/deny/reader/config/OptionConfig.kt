package group.deny.reader.config

import android.graphics.Typeface

/**
 * The reader's text options (sizes and margins in pixels). Setters only change values;
 * [dispatchChange] tells the listeners, so several changes land as one.
 */
class OptionConfig(var theme: ReaderTheme) {

    enum class LANG(val value: String) {
        EN("en"),
        ES("es"),
        PT("pt"),
        ZH("zh"),
    }

    interface ChangeListener {
        fun onOptionChanged(relayout: Boolean, repaint: Boolean, reload: Boolean)
    }

    var primaryFontSize = 0
    var secondaryFontSize = 0
    var marginTop = 0
    var marginStart = 0
    var marginEnd = 0
    var marginBottom = 0
    var lineSpaceExtra = 0
    var paragraphSpaceExtra = 0
    var headerMarginTop = 0
    var headerMarginBottom = 0
    var marginTopExtra = 0
    var indent = true
    var justify = true
    var restoreTheme = ""
    var dayThemeId = "theme.1"
    var lang = LANG.EN
    /** A new typeface lays the text out again, as a new size does. */
    var typeface: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            changeFlags = changeFlags or 1
        }
    var fullScreenMode = false

    /** Centres every text line (instead of justifying). */
    var isCentered = false

    /** Bits of what changed since the last dispatch: 1 layout, 2 paint, 4 reload, 8 theme. */
    var changeFlags = 0

    private val listeners = mutableListOf<ChangeListener>()

    fun addChangeListener(listener: ChangeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun dispatchChange() {
        val flags = changeFlags
        changeFlags = 0
        listeners.toList().forEach {
            it.onOptionChanged(flags and 1 != 0, flags and (2 or 8) != 0, flags and 4 != 0)
        }
    }

    fun textSize(): Int = primaryFontSize

    fun secondaryTextSize(): Int = secondaryFontSize

    fun fontSize(): Int = primaryFontSize

    fun textColor(): Int = theme.textColor

    fun secondaryTextColor(): Int = theme.secondaryTextColor

    fun marginStart(): Int = marginStart

    fun marginEnd(): Int = marginEnd

    fun isNightMode(): Boolean = theme.isNight()

    fun themeName(): String = theme.themeId()

    /** The text colour of the night theme. */
    val nightTextColor: Int
        get() = ReaderThemes.get("night_theme").textColor

    /** The colour of the header band above the text (time and chapter title). */
    fun headerColor(): Int = theme.backgroundColor

    fun leftPadding(): Int = marginStart

    /** The side margin of panels drawn across the page (the unlock box). */
    fun marginHorizontal(): Float = marginStart.toFloat()

    fun rightPadding(): Int = marginEnd

    fun topPadding(): Int = marginTop + marginTopExtra

    fun bottomPadding(): Int = marginBottom

    /** Space between the header row and the text. */
    fun headerSpacing(): Int = headerMarginBottom

    /** Space above and below a chapter title. */
    fun spacingBefore(): Int = headerMarginTop

    fun spacingAfter(): Int = headerMarginBottom

    fun hasIndent(): Boolean = indent

    fun lineSpacingExtra(): Int = lineSpaceExtra

    /** Extra space after each paragraph. */
    fun pageMargin(): Int = paragraphSpaceExtra

    fun setFontSize(size: Int) {
        primaryFontSize = size
        changeFlags = changeFlags or 1
    }

    fun setLineSpace(space: Int) {
        lineSpaceExtra = space
        changeFlags = changeFlags or 1
    }

    /** Night mode switches to the night theme and back to the day theme remembered before. */
    fun setNightMode(night: Boolean) {
        if (night == theme.isNight()) return
        if (night) dayThemeId = theme.themeId()
        theme = ReaderThemes.get(if (night) "night_theme" else dayThemeId)
        changeFlags = changeFlags or 8
    }

    fun setFullScreen(fullScreen: Boolean) {
        fullScreenMode = fullScreen
        changeFlags = changeFlags or 1
    }
}
