/*
 * Epoxy model base that binds a title and falls back to a localized default string when the title
 * is empty or only whitespace.
 */
package app.framework.common.ui.home.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.StoreItemTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R

abstract class TitleLikeItem : ViewBindingEpoxyModelWithHolder<StoreItemTitleBinding>() {
    @EpoxyAttribute
    lateinit var title: String

    /**
     * Final, so subclasses cannot drop the fallback.
     */
    final override fun StoreItemTitleBinding.bind() {
        titleName.text = title
            .ifBlank { root.context.getString(R.string.you_may_also_like) }
    }
}
