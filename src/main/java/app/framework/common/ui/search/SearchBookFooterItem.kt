/*
 * Renders the footer row of the search results. The whole footer text is wrapped in one clickable
 * span that is built with a fixed purple color and whose click does nothing.
 */
package app.framework.common.ui.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ficcaopop.com.R
import app.ui.binding.SearchMoreBinding
import span.BaseClickableSpan

@EpoxyModelClass(layout = R.layout.search_more)
abstract class SearchBookFooterItem : ViewBindingEpoxyModelWithHolder<SearchMoreBinding>() {
    /**
     * 高亮书籍名的颜色
     */
    private val highlightKeywordColor = Color.parseColor("#AB52FF")

    /**
     * One span instance is created per model and reused on every bind, where it is set over the
     * full text from 0 to length.
     */
    private val clickableSpan = ClickableColorSpan(highlightKeywordColor)

    @EpoxyAttribute
    lateinit var bookName: String

    override fun SearchMoreBinding.bind() {
        val bookName = this.root.context.let {
            SpannableStringBuilder(this@SearchBookFooterItem.bookName).apply {
                setSpan(
                    clickableSpan,
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        searchMore.text = bookName
    }

    class ClickableColorSpan(newTextColor: Int) :
        BaseClickableSpan(Color.BLACK, newTextColor, false) {
        override fun onClick(widget: View) {
            // 使 span 点击失效
        }

    }
}
