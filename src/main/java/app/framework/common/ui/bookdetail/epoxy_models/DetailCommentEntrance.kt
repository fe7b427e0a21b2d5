/*
 * Epoxy model that sends every click on its hint view's root to an optional listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.HintBinding

abstract class DetailCommentEntrance : ViewBindingEpoxyModelWithHolder<HintBinding>() {
    @JvmField
    var listener: (() -> Unit)? = null

    /**
     * If no listener is set, the click does nothing.
     */
    override fun HintBinding.bind() {
        root.setOnClickListener {
            listener?.invoke()
        }
    }
}
