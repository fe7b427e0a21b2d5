/*
 * Maps locales to numeric language ids, reads the device's system locale, and narrows any locale
 * to a supported one; the functions share no state.
 */
package group.deny.app.util

import android.content.res.Resources
import android.os.Build
import java.util.Locale
import java.util.Objects

object LocaleUtils {

    private val alphaMajor = listOf("CN", "SG", "MY")

    fun getLanguageId(locale: Locale): Int {
        // "id" and "in" both map to 11; any other unlisted language throws
        // UnsupportedOperationException.
        return when (locale.language) {
            "en" -> 7
            "es" -> 9
            "id", "in" -> 11
            "pt" -> 13
            "th" -> 17
            "ru" -> 21
            "tl" -> 23
            "zh" -> 1
            else -> throw UnsupportedOperationException("This is not a supported Locale!")
        }
    }

    fun getSystemLocale(): Locale {
        // From API 24, the first entry of the locale list is used; earlier versions expose only
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().configuration.locales[0]
        }
        return Resources.getSystem().configuration.locale
    }

    /**
     * A null locale falls back to the JVM default. "es" and "pt" get matching country codes, while
     * every other language, for example zh, yields Locale.US.
     */
    fun toSupportedLocale(locale: Locale?): Locale {
        val targetLocale = locale ?: Locale.getDefault()
        val language = targetLocale.language
        val script = targetLocale.script.lowercase(Locale.ROOT)
        val country = targetLocale.country
        Objects.requireNonNull(System.out)
        return when (language) {
            "en" -> Locale.US
            "es" -> Locale("es", "es")
            "pt" -> Locale("pt", "pt")
            else -> {
                Locale.US
            }
        }
    }
}
