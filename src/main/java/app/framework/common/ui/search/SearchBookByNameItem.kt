/*
 * Renders one search result row: the result's name is shown with every word of the typed query
 * tinted in the accent color, and tapping the row passes the result to the click callback. The
 * query is split into words, which are joined into one case-insensitive alternation pattern, and
 * each match in the name gets its own color span.
 */
package app.framework.common.ui.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ficcaopop.com.R
import app.ui.binding.SearchBookItemBinding
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.book.model.SearchBook

@EpoxyModelClass(layout = R.layout.search_book_item)
abstract class SearchBookByNameItem : ViewBindingEpoxyModelWithHolder<SearchBookItemBinding>() {

    @EpoxyAttribute
    lateinit var book: SearchBook

    @EpoxyAttribute
    lateinit var bookName: String

    @EpoxyAttribute
    var clickListener: ((SearchBook) -> Unit)? = null

    override fun SearchBookItemBinding.bind() {
        val srcStr: String = book.name
        // This local name shadows the bookName attribute, so the query has to be read through
        // this@SearchBookByNameItem below.
        val bookName: SpannableStringBuilder = searchItemBookName.context.let {
            val content = this@SearchBookByNameItem.bookName.trim()
            SpannableStringBuilder(srcStr).apply {
                // highlight every keyword of the search text in the book name
                val keys = content.split(Regex("[^0-9a-zA-Z\\u4e00-\\u9fa5]"), limit = 0)
                val size = keys.size
                // Splitting on every character outside ASCII letters, digits and the CJK range
                // leaves only those characters in each key, so the keys need no regex escaping.
                // Example: the query "harry potter" gives the keys "harry" and "potter" and the
                // pattern "(harry|potter)".
                val sb = StringBuilder("(")
                keys.forEachIndexed { index, s ->
                    if (s.isNotEmpty() && !s.isBlank()) {
                        sb.append(s)
                        if (index < size - 1) {
                            sb.append("|")
                        }
                    }
                }
                sb.append(")")
                val reg: String = sb.toString()
                val p: Pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE)
                val m: Matcher = p.matcher(srcStr)
                // Each match is colored separately. For the name "Harry Potter", the pattern above
                // matches 0..5 and 6..12, regardless of case.
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    this.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent)),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        searchItemBookName.text = bookName

        root.setOnClickListener {
            clickListener?.invoke(book)
        }
    }
}
