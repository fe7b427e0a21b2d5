/*
 * Epoxy model that fills a notice text view with a coloured title followed by a content tip chosen
 * by isOrigin. It turns the report wording inside that text into a tappable link. Each bind
 * rebuilds the whole span text and attaches a touch listener that routes touches to the clickable
 * span.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.ficcaopop.com.R
import app.ui.binding.BookDetailTopTipsBinding
import ui.ClickableSpanHelper
import ui.SpanTouchListener

@SuppressLint("NonConstantResourceId")
abstract class DetailTopTips(val isOrigin: Boolean) : ViewBindingEpoxyModelWithHolder<BookDetailTopTipsBinding>() {
    var listener: (() -> Unit)? = null

    override fun BookDetailTopTipsBinding.bind() {
        val title = tvContentTips.context.resources.getString(R.string.book_detail_content_tip_title)
        val tips =
            tvContentTips.context.resources.getString(if (isOrigin) R.string.book_detail_content_tip_origin else R.string.book_detail_content_tip_not_origin)
        val allTips = "$title$tips"
        val ssb = SpannableString(allTips)
        // The colour covers indices 0 until title.length, so a 6-character title colours
        // characters 0 to 5 only.
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(tvContentTips.context, R.color.color_333333)), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //指定需要加点击效果的文字
        val join = tvContentTips.context.resources.getString(R.string.detail_report_small)
        // The search is case-sensitive; when the report text is absent, no link span is added and
        // the tips stay plain.
        val joinIndex: Int = allTips.indexOf(join, 0, false)
        if (joinIndex != -1) {
            val normalColor = Color.parseColor("#A3A1A6")
            val pressBgColor = Color.parseColor("#FFA9BEE2")
            // The link runs from the report text to the end of the string, so any text after it is
            // part of the link too.
            ssb.setSpan(
                TopTipsLinkSpan(this@DetailTopTips, normalColor, pressBgColor),
                joinIndex,
                allTips.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        tvContentTips.text = ssb
        tvContentTips.setOnTouchListener(SpanTouchListener(ClickableSpanHelper(tvContentTips)))
    }
}
