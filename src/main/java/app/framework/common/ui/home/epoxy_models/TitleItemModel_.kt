/*
 * Describes a full-width title row for an Epoxy list: it builds a TitleItem in code and pushes a
 * StoreRecommend, a top margin and a string callback onto it. recommend() must be called with a
 * non-null value before addTo, and reset clears the mark recording that call. The diffing bind
 * rewrites only the properties that changed since the previous model. handlePostBind calls
 * refreshContent after either bind has run. equals and hashCode agree on recommend, margin and
 * whether a listener is set.
 */
package app.framework.common.ui.home.epoxy_models

import com.airbnb.epoxy.EpoxyViewHolder

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import app.model.StoreRecommend
import java.util.BitSet

/**
 * Epoxy model that builds a [TitleItem] in code and binds its recommend, margin and listener.
 */
class TitleItemModel_ : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem>, TitleItemModelBuilder {
    var recommend: StoreRecommend? = null

    // Bit 0 is set once recommend has been given a value.
    val assignedAttributes = BitSet(4)

    /**
     * Top margin in pixels, written straight to the view's MarginLayoutParams.topMargin.
     */
    var margin = 0

    var listener: ((String) -> Unit)? = null

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for recommend")
        }
    }

    override fun listener(listener: ((String) -> Unit)?): TitleItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun margin(margin: Int): TitleItemModel_ {
        onMutation()
        this.margin = margin
        return this
    }

    override fun recommend(recommend: StoreRecommend?): TitleItemModel_ {
        // Null is rejected before the bit is set, so a set bit always means a non-null recommend.
        if (recommend == null) {
            throw IllegalArgumentException("recommend cannot be null")
        }
        assignedAttributes.set(0)
        onMutation()
        this.recommend = recommend
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, item: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(item: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // This runs after bind, so refreshContent sees the recommend and listener that bind just
        // assigned.
        item.refreshContent()
    }

    override fun bind(item: TitleItem) {
        super.bind(item)
        val margin = margin
        item.apply {
            // The cast holds because buildView creates MarginLayoutParams, and RecyclerView's own
            // LayoutParams also extend MarginLayoutParams.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                topMargin = margin
            }
            setBackgroundColor(0)
            listener = this@TitleItemModel_.listener
            // The !! relies on the required check in addTo; a model bound after reset without a
            // new recommend() would throw here.
            recommend = this@TitleItemModel_.recommend!!
        }
    }

    override fun bind(item: TitleItem, previouslyBoundModel: EpoxyModel<*>) {
        // With no previous TitleItemModel_ there is nothing to compare against, so the plain bind
        // sets every property.
        if (previouslyBoundModel !is TitleItemModel_) {
            bind(item)
            return
        }

        super.bind(item)
        val margin = margin
        // The margin is rewritten only when it differs, e.g. 0 then 16 updates topMargin. The
        // background color is not touched on this path.
        if (margin != previouslyBoundModel.margin) {
            item.apply {
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    topMargin = margin
                }
            }
        }
        // As in equals, listeners are compared only by presence, so a new non-null lambda that
        // replaces another leaves the earlier one on the view.
        if ((listener == null) != (previouslyBoundModel.listener == null)) {
            item.listener = listener
        }

        // recommend is compared with equals, so an equal object from a new build does not reassign
        // the view.
        if ((recommend != previouslyBoundModel.recommend)) {
            item.recommend = recommend!!
        }
    }

    override fun unbind(item: TitleItem) {
        super.unbind(item)
        // Only the listener is dropped on unbind; recommend and margin stay until the next bind.
        item.listener = null

    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleTop: Int,
        visibleBottom: Int,
        view: TitleItem
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleTop,
            visibleBottom,
            view
        )
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * The row always takes the whole grid width, e.g. all 3 spans of a 3-span grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType():Int = TitleItem.VIEW_TYPE

    override fun buildView(parent: ViewGroup): View {
        return TitleItem(parent.context).apply {
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun layout(layoutRes: Int): TitleItemModel_ =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitleItemModel_) return false
        if (!super.equals(other)) return false

        if (recommend != other.recommend) return false
        if (margin != other.margin) return false
        if ((listener == null) != (other.listener == null)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four slots that always hash to 0.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // With a super hash of 0, a recommend hash of 2, margin 16 and a listener set, the zero
        // slots keep 0, recommend gives 2, the color slot gives 62, the margin gives 62 * 31 + 16
        // = 1938, and the listener bit gives 1938 * 31 + 1 = 60079.
        result = 31 * result + (recommend?.hashCode() ?: 0)
        // The background color is always 0.
        result = 31 * result + 0
        result = 31 * result + margin
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    override fun toString(): String =
        "TitleItemModel_{recommend_StoreRecommend=" + recommend + ", color_Int=" + 0 +
            ", margin_Int=" + margin + "}" + super.toString()

    override fun reset(): TitleItemModel_ {
        // Clearing bit 0 means a reused model must be given recommend() again before addTo passes.
        assignedAttributes.clear()
        recommend = null
        margin = 0
        listener = null
        super.reset()
        return this
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this model as a TitleItemModel_ so calls
     * can be chained.
     */
    override fun id(id: Long): TitleItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): TitleItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(id1: Long, id2: Long): TitleItemModel_ {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): TitleItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TitleItemModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): TitleItemModel_ {
        super.id(key, id)
        return this
    }

    override fun show(): TitleItemModel_ {
        super.show()
        return this
    }

    override fun show(show: Boolean): TitleItemModel_ {
        super.show(show)
        return this
    }

    override fun hide(): TitleItemModel_ {
        super.hide()
        return this
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel_ {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

}
