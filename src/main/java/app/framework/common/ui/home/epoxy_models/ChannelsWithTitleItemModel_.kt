/*
 * Carries a two-string callback and a StoreRecommend to a ChannelsWithTitleItem view. Setters call
 * onMutation before writing. addTo runs the base add and debug validation, then throws if
 * recommend was never set. bind assigns the listener and then the recommend, and handlePostBind
 * validates and calls populate, so the view draws from both props after they are in place. equals
 * and hashCode use the same two fields, so only a changed recommend or a listener switching
 * between null and non-null makes Epoxy rebind.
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
 * Model for the programmatic view ChannelsWithTitleItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then populate() draws it.
 * recommend must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class ChannelsWithTitleItemModel_ : EpoxyModel<ChannelsWithTitleItem>(), GeneratedModel<ChannelsWithTitleItem> {

    private var listener: ((String, String) -> Unit)? = null
    /**
     * Stays null only until recommend() is called, because that setter accepts no null.
     */
    private var recommend: StoreRecommend? = null

    fun listener(listener: ((String, String) -> Unit)?): ChannelsWithTitleItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun recommend(recommend: StoreRecommend): ChannelsWithTitleItemModel_ {
        onMutation()
        this.recommend = recommend
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        ChannelsWithTitleItem(parent.context).apply {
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
        // The null check comes after the base add, so the IllegalStateException is thrown with the
        // model already in the controller.
        checkNotNull(recommend) { "A value is required for recommend" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ChannelsWithTitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: ChannelsWithTitleItem) {
        super.bind(view)
        // Set even when null, which clears any callback a previously bound model left on the
        // reused view.
        view.listener = listener
        // A null recommend is skipped and the view keeps its old value, but addTo rules that case
        // out for added models.
        recommend?.let { view.recommend = it }
    }

    override fun handlePostBind(view: ChannelsWithTitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // populate is called after validation, by which point bind has set both the listener and
        // the recommend.
        view.populate()
    }

    override fun id(id: Long): ChannelsWithTitleItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): ChannelsWithTitleItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): ChannelsWithTitleItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): ChannelsWithTitleItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): ChannelsWithTitleItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelsWithTitleItemModel_ || !super.equals(other)) return false
        // recommend is compared by equals, so an equal StoreRecommend counts as no change.
        if (recommend != other.recommend) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        // Listener presence adds 1 or 0, so hashCode agrees with equals, which ignores which
        // non-null listener is set.
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ChannelsWithTitleItemModel_{recommend=$recommend}" + super.toString()
}
