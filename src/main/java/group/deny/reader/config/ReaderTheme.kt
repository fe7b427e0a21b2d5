package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * A reading theme: page and text colours under the id the setting panel stores ("theme.1" to
 * "theme.5", "night_theme").
 */
class ReaderTheme(
    private val id: String,
    val backgroundColor: Int,
    val textColor: Int,
    val secondaryTextColor: Int,
    private val night: Boolean,
) {
    fun themeId(): String = id

    fun isNight(): Boolean = night

    /** A fresh drawable of the page colour, for the page and the menu panels alike. */
    fun background(context: Context, panel: Boolean): Drawable = ColorDrawable(backgroundColor)
}

/** The themes by id; an unknown id gets the first day theme. */
object ReaderThemes {
    private val themes = listOf(
        ReaderTheme("theme.1", 0xFFFFFFFF.toInt(), 0xFF22162E.toInt(), 0xFF8A8590.toInt(), false),
        ReaderTheme("theme.2", 0xFFF5EEDC.toInt(), 0xFF3B3024.toInt(), 0xFF8C806C.toInt(), false),
        ReaderTheme("theme.3", 0xFFE3EDD9.toInt(), 0xFF24331C.toInt(), 0xFF6F8066.toInt(), false),
        ReaderTheme("theme.4", 0xFFDDE8F0.toInt(), 0xFF1C2A36.toInt(), 0xFF6A7A88.toInt(), false),
        ReaderTheme("theme.5", 0xFFF2E1E4.toInt(), 0xFF3A2228.toInt(), 0xFF8C7075.toInt(), false),
        ReaderTheme("night_theme", 0xFF1A1A1C.toInt(), 0x99FFFFFF.toInt(), 0x66FFFFFF, true),
    ).associateBy { it.themeId() }

    @JvmStatic
    fun get(themeId: String): ReaderTheme = themes[themeId] ?: themes.getValue("theme.1")
}
