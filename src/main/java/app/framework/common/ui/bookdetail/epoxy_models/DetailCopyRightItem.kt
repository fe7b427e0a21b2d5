package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.ui.binding.BookInfoBinding
import com.ficcaopop.com.R
import java.text.DecimalFormat

class DetailCopyRightItem(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    /**
     * The layout is inflated without attaching and then added as the only child. This block runs
     * on the first bindData, so the item shows nothing before that call.
     */
    private val binding: BookInfoBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_copy_right, this, false)
        addView(view)
        BookInfoBinding.bind(view)
    }
    var listener: ((Boolean) -> Unit)? = null
    var listenerReport: (() -> Unit)? = null

    /**
     * book must be assigned before this call, or reading the lateinit field throws.
     */
    fun bindData() {
        // Shortened word count: K / M, or Spanish units when the locale is "es"
        val wordCount = book.wordCount
        val locale = RepositoryProvider.userLocale
        val value: Float
        val unit: String
        // Only Spanish gets a billions unit. Other locales fall through to the millions branch, so
        // 3,000,000,000 words shows as 3000M.
        if (wordCount >= 1000000000 && "es" == locale.language) {
            value = wordCount / 1E9f
            unit = "mil millones"
        } else if (wordCount >= 1000000) {
            value = wordCount / 1E6f
            unit = if ("es" == locale.language) "millones" else "M"
        } else if (wordCount >= 1000) {
            value = wordCount / 1000f
            unit = if ("es" == locale.language) "mil" else "K"
        } else {
            value = wordCount.toFloat()
            unit = ""
        }
        // A count of 2,000,000 becomes 2.0, formats as 2 and reads 2M, while 1,500 becomes 1.5K.
        // The regex removes any trailing dot-zero left after formatting.
        val format = DecimalFormat("####.#")
        val formatted = format.format(value.toDouble())
        binding.wordInfo.text = context.resources.getString(
            R.string.detail_word_info,
            Regex("\\.[0]+$").replaceFirst(formatted, "") + unit
        )
        binding.ageInfo.text = context.getString(R.string.detail_age_info, book.ageClass)
        binding.copyrightAuthor.text = context.getString(
            R.string.detail_author_info, if (book.authorName.isEmpty()) {
                "-- --"
            } else {
                book.authorName
            }
        )
        // An empty name hides the row, so the placeholder text set just above is never seen.
        binding.copyrightAuthor.visibility =
            if (book.authorName.isNotEmpty()) View.VISIBLE else View.GONE
        binding.publishInfo.text = if (book.copyright.isEmpty()) {
            "-- --"
        } else {
            context.getString(R.string.published_info, context.getString(R.string.app_name), book.copyright)
        }
        binding.detailBottomReport.setOnClickListener {
            listenerReport?.invoke()
        }

        // The book counts as original only if the flag equals 1, the user id is positive and the
        // author name is not empty. If any check fails, the not-original text is used.
        val origin: Boolean = book.isOriginal == 1 && book.userId > 0 && book.authorName.isNotEmpty()
        val title = context.resources.getString(R.string.book_detail_content_tip_title)
        val content = context.resources.getString(
            if (origin) R.string.detail_copy_right_origin
            else R.string.detail_copy_right_not_origin
        )
        val tip = title + content
        val spanString = SpannableString(tip)
        // Only the title prefix is colored, from 0 up to title.length. The content part keeps the
        // view's default color.
        spanString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            ), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.originDescription.text = spanString
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
