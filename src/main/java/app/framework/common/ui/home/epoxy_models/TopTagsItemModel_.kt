/*
 * Each setter calls onMutation before storing its value, so a change after the model is added
 * trips the change checks in handlePreBind and handlePostBind. addTo fails fast when recommend was
 * never set. bind copies recommend and listener onto the view, and only afterwards does
 * handlePostBind call refreshTags, so the redraw reads both values already in place. equals and
 * hashCode cover exactly recommend and listener nullness, which is all the change checks can see.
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
 * Model for the programmatic view TopTagsItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then refreshTags() draws it.
 * recommend must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class TopTagsItemModel_ : EpoxyModel<TopTagsItem>(), GeneratedModel<TopTagsItem> {

    private var recommend: StoreRecommend? = null
    private var listener: ((String) -> Unit)? = null

    /**
     * Takes a non-null value, so once set, recommend stays non-null.
     */
    fun recommend(recommend: StoreRecommend): TopTagsItemModel_ {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun listener(listener: ((String) -> Unit)?): TopTagsItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        TopTagsItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    /**
     * The check runs after the model is handed to the controller, yet a missing recommend still
     * makes this call throw IllegalStateException.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(recommend) { "A value is required for recommend" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TopTagsItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: TopTagsItem) {
        super.bind(view)
        // let skips the assignment on null, though addTo makes null unreachable for an added
        // model.
        recommend?.let { view.recommend = it }
        // Assigned even when null, so a recycled view drops a callback left from its previous
        // model.
        view.listener = listener
    }

    override fun handlePostBind(view: TopTagsItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Called after bind has set recommend and listener, which the redraw depends on.
        view.refreshTags()
    }

    override fun id(id: Long): TopTagsItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): TopTagsItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): TopTagsItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): TopTagsItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): TopTagsItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Two models holding different non-null lambdas compare equal, so swapping only the lambda
     * does not mark the row as changed.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TopTagsItemModel_ || !super.equals(other)) return false
        if (recommend != other.recommend) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    /**
     * Example: base hash 1, recommend hash 10 and a listener set give 31*1+10 = 41, then 31*41+1 =
     * 1272.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    /**
     * Only recommend is printed, and the listener is left out.
     */
    override fun toString(): String =
        "TopTagsItemModel_{recommend=$recommend}" + super.toString()
}
