package app.framework.common.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import util.DensityUtils

/**
 * The gap between two store floors (and above a banner that opens the page): an empty full-width
 * row built in code, in the form the Epoxy processor gives a @ModelView without props.
 */
class HomeSpaceItemModel_ : EpoxyModel<View>(), GeneratedModel<View> {

    override fun buildView(parent: ViewGroup): View =
        View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(SPACE_DP))
        }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(key: CharSequence?): HomeSpaceItemModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): HomeSpaceItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun equals(other: Any?): Boolean = other is HomeSpaceItemModel_ && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "HomeSpaceItemModel_{}" + super.toString()

    companion object {
        // The height of the gap between floors.
        private const val SPACE_DP = 16
    }
}
