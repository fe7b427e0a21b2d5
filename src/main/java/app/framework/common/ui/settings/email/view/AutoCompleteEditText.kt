package app.framework.common.ui.settings.email.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Email field that offers the common mail domains once "@" is typed ("name@" suggests
 * "name@gmail.com", ...).
 */
class AutoCompleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com")

    init {
        threshold = 1
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val value = text?.toString() ?: return
        val at = value.indexOf('@')
        if (at < 0 || value.indexOf('@', at + 1) >= 0) return
        val name = value.substring(0, at)
        val typed = value.substring(at + 1)
        val suggestions = domains.filter { it.startsWith(typed) && it != typed }.map { "$name@$it" }
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions))
    }
}
