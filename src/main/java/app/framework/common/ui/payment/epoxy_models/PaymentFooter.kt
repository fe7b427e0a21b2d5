/*
 * Epoxy view that shows the purchase help tip with a tappable link. After props are set, the help
 * string is parsed by RichTextParser into spanned text. A tap on any parsed link opens
 * FeedBackActivity and ignores the link's url. A SpanTouchListener routes touches on tipHelp to
 * those spans.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.help.FeedBackActivity
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.ui.binding.GpSkuTipBinding
import group.deny.app.util.RichTextParser
import ui.ClickableSpanHelper
import ui.SpanTouchListener

@ModelView
class PaymentFooter @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {
    private val binding: GpSkuTipBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        GpSkuTipBinding.bind(view)
    }

    @AfterPropsSet
    fun setupViews() {
        // Runs on every props pass, so each pass builds a new parser, new text and a new touch
        // listener.
        setupHelpText()
    }

    private fun setupHelpText() {
        // The click listener is attached to the parser before buildSpannedText is called further
        // down.
        val parser = RichTextParser(resources.getString(R.string.purchase_tips_help)).apply {
            parse()
            listener = object : RichTextParser.LinkClickListener {
                override fun onLinkClick(url: String) {
                    val context = this@PaymentFooter.context
                    context.startActivity(Intent(context, FeedBackActivity::class.java))
                }
            }
        }
        binding.tipHelp.apply {
            text = parser.buildSpannedText(this@PaymentFooter.context, 0)
        }
        val helper = ClickableSpanHelper(binding.tipHelp)
        binding.tipHelp.setOnTouchListener(SpanTouchListener(helper))
    }
}
