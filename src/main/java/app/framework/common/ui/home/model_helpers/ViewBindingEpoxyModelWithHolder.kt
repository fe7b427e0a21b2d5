package app.framework.common.ui.home.model_helpers

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Epoxy model whose holder wraps the ViewBinding named by the type argument. Subclasses bind in
 * `T.bind()`; the binding is made once per holder by ViewBindingHolder.
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> :
    EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun T.bind()

    open fun T.bind(previouslyBoundModel: EpoxyModel<*>) {
        bind()
    }

    open fun T.unbind() {}

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder, previouslyBoundModel: EpoxyModel<*>) {
        (holder.viewBinding as T).bind(previouslyBoundModel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).unbind()
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder =
        ViewBindingHolder(this::class.java)
}
