package group.deny.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows a chapter excerpt as plain text (the end page's and the recommend cards' first-chapter
 * preview). [setLang] names the excerpt's language, which picks the locale the text is broken
 * into lines by; an empty language keeps the device's.
 */
class PlainTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setLang(lang: String) {
        textLocale = if (lang.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(lang)
    }
}
