/*
 * Carries a StoreRecommend and a two-string callback to a ChannelsItem view. Each setter marks a
 * mutation before writing. addTo runs the base add and debug validation, then rejects a model with
 * no recommend. bind copies both props onto the view, and handlePostBind validates again and calls
 * refreshChannels, so drawing always sees the values just assigned.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.model.StoreRecommend

/**
 * Model for the programmatic view ChannelsItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then refreshChannels() draws it.
 * recommend must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class ChannelsItemModel_ : EpoxyModel<ChannelsItem>(), GeneratedModel<ChannelsItem> {

    /**
     * Nullable only until recommend() is called, since that setter takes a non-null value.
     */
    private var recommend: StoreRecommend? = null
    private var listener: ((String, String) -> Unit)? = null

    fun recommend(recommend: StoreRecommend): ChannelsItemModel_ {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun listener(listener: ((String, String) -> Unit)?): ChannelsItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        ChannelsItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // checkNotNull throws IllegalStateException, but only after the base add, so the failing
        // model has already been added to the controller.
        checkNotNull(recommend) { "A value is required for recommend" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ChannelsItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: ChannelsItem) {
        super.bind(view)
        // let skips a null recommend and leaves the view's earlier value, but addTo already
        // rejects null for any model that was added.
        recommend?.let { view.recommend = it }
        // The listener is assigned even when null, which removes a callback left by a previously
        // bound model.
        view.listener = listener
    }

    override fun handlePostBind(view: ChannelsItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // refreshChannels runs only after the validation, which itself runs after bind has set
        // recommend and listener.
        view.refreshChannels()
    }

    override fun id(id: Long): ChannelsItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): ChannelsItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): ChannelsItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): ChannelsItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): ChannelsItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelsItemModel_ || !super.equals(other)) return false
        // recommend is compared with its own equals, so an equal but separate StoreRecommend does
        // not trigger a rebind.
        if (recommend != other.recommend) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        // Adds 1 or 0 for listener presence, matching equals, so two different non-null listeners
        // hash the same.
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ChannelsItemModel_{recommend=$recommend}" + super.toString()
}
