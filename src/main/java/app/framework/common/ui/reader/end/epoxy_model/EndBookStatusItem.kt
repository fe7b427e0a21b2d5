/*
 * Custom view for the end page that says whether the book is finished or continuing. For original
 * books, it also offers a follow button for the author. Epoxy sets the three props and then calls
 * updateStatus, which writes into a lazily inflated layout and forwards follow taps to the
 * listener prop.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.Book
import app.model.LastPageBookInfo
import app.ui.binding.EndBookStatusBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EndBookStatusItem : FrameLayout {

    // Inflates the layout and attaches it to this view
    private val binding: EndBookStatusBinding by lazy {
        // The layout is inflated without attaching and then added by hand, and the lazy delegate
        // makes sure that happens only once per view.
        LayoutInflater.from(context).inflate(R.layout.end_book_status_layout, this, false)
            .apply { addView(this) }.let { EndBookStatusBinding.bind(it) }
    }

    @ModelProp
    var listener: (() -> Unit)? = null

    @ModelProp
    lateinit var lastPageBookInfo: LastPageBookInfo

    @ModelProp
    lateinit var book: Book

    /**
     * Only a Context constructor is declared, so the view is built from code, not inflated from
     * XML with attributes.
     */
    constructor(context: Context) : super(context, null, 0)

    /**
     * Epoxy calls this after all props are set, so both lateinit props are initialized by this
     * point. A status of 2 shows the finished texts, and any other value shows the to-be-continued
     * texts.
     */
    @AfterPropsSet
    fun updateStatus() {
        binding.statusText.text = if (book.status == 2) {
            context.getString(R.string.status_text_finished)
        } else {
            context.getString(R.string.status_text_to_be_continue)
        }
        binding.statusDesc.text = if (book.status == 2) {
            context.getString(R.string.status_text_finished_desc)
        } else {
            context.getString(R.string.status_text_to_be_continue_desc)
        }

        // The author follow block is set up only for original books. Otherwise its visibility is
        // set to GONE and its click cleared.
        if (lastPageBookInfo.isOriginalBook == 1) {
            binding.authorFollow.visibility = View.VISIBLE
            binding.followIcon.setImageResource(
                when (lastPageBookInfo.followStatus) {
                    1 -> R.drawable.ic_end_book_followed
                    else -> R.drawable.ic_end_book_follow
                }
            )
            binding.followText.text = when (lastPageBookInfo.followStatus) {
                1 -> context.getString(R.string.profile_followed)
                else -> context.getString(R.string.profile_follow)
            }
            binding.authorFollow.setOnClickListener { listener?.invoke() }
        } else {
            binding.authorFollow.visibility = View.GONE
            binding.authorFollow.setOnClickListener(null)
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }

}
