/*
 * Header row for the end page: Epoxy inflates a fixed layout and bind sets nothing, so every
 * instance looks identical.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.TextViewBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.ficcaopop.com.R

@EpoxyModelClass(layout = R.layout.view_book_page_header)
abstract class EndBookTitleItem : ViewBindingEpoxyModelWithHolder<TextViewBinding>() {
    override fun TextViewBinding.bind() {
    }
}
