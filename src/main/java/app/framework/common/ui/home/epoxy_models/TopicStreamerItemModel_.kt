/*
 * Builds one banner row. Five chained setters (listener, visibleChangeListener, recommendBanner,
 * posId and realPos) each call onMutation before storing, so any change after adding trips the
 * pre- and post-bind checks. addTo throws unless recommendBanner and posId were both set. bind
 * copies the two listeners, the banner and posId onto the view, and handlePostBind then calls
 * bindBanner after the change check, so the view draws from values already set. realPos feeds
 * equals and hashCode but is never copied to the view.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.model.StoreRecommendBanner

/**
 * Model for the programmatic view TopicStreamerItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bindBanner() draws it.
 * recommendBanner, posId must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class TopicStreamerItemModel_ : EpoxyModel<TopicStreamerItem>(), GeneratedModel<TopicStreamerItem> {

    private var listener: ((String, StoreRecommendBanner) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, StoreRecommendBanner) -> Unit)? = null
    /**
     * Null until recommendBanner or banner is called, and addTo rejects a model still holding
     * null.
     */
    private var recommendBanner: StoreRecommendBanner? = null
    /**
     * Null until posId is called, and checked in addTo alongside the banner.
     */
    private var posId: String? = null

    fun listener(listener: ((String, StoreRecommendBanner) -> Unit)?): TopicStreamerItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, StoreRecommendBanner) -> Unit)?): TopicStreamerItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun recommendBanner(recommendBanner: StoreRecommendBanner): TopicStreamerItemModel_ {
        onMutation()
        this.recommendBanner = recommendBanner
        return this
    }

    fun posId(posId: String): TopicStreamerItemModel_ {
        onMutation()
        this.posId = posId
        return this
    }

    /** Position of the item in its row: only tells models apart when diffing, never bound. */
    var realPos: Int = 0
        /**
         * The private setter leaves realPos(Int) as the only writer, so every change goes through
         * onMutation.
         */
        private set

    /**
     * Because realPos is in equals and hashCode, two models with the same banner at different
     * positions still differ when diffing.
     */
    fun realPos(realPos: Int): TopicStreamerItemModel_ {
        onMutation()
        this.realPos = realPos
        return this
    }

    /** The banner shown: the view's recommendBanner. */
    fun banner(banner: StoreRecommendBanner): TopicStreamerItemModel_ = recommendBanner(banner)

    override fun buildView(parent: ViewGroup): View =
        TopicStreamerItem(parent.context).apply {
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
        // Both checks run after the model is handed to the controller and throw
        // IllegalStateException with the message given. The banner is checked before posId.
        checkNotNull(recommendBanner) { "A value is required for recommendBanner" }
        checkNotNull(posId) { "A value is required for posId" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TopicStreamerItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: TopicStreamerItem) {
        super.bind(view)
        // Both listeners are assigned even when null, so a recycled view loses callbacks from the
        // model it showed before.
        view.listener = listener
        view.visibleChangeListener = visibleChangeListener
        // let leaves the view's earlier banner or posId when a value is null, but addTo makes that
        // unreachable for added models.
        recommendBanner?.let { view.recommendBanner = it }
        posId?.let { view.posId = it }
    }

    override fun handlePostBind(view: TopicStreamerItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Runs after the change check and after bind has set every value, so the banner draws from
        // the current model.
        view.bindBanner()
    }

    override fun id(id: Long): TopicStreamerItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): TopicStreamerItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): TopicStreamerItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): TopicStreamerItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): TopicStreamerItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Listeners count only by nullness, so replacing one non-null lambda with another leaves the
     * model equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TopicStreamerItemModel_ || !super.equals(other)) return false
        if (recommendBanner != other.recommendBanner) return false
        if (posId != other.posId) return false
        if ((listener == null) != (other.listener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if (realPos != other.realPos) return false
        return true
    }

    /**
     * Example: base 1, banner hash 2, posId hash 3, listener set, no visibility listener and
     * realPos 4 give 33, 1026, 31807, 986017 and then 30566531.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommendBanner?.hashCode() ?: 0)
        result = 31 * result + (posId?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + realPos
        return result
    }

    /**
     * Only the banner and posId are printed, and the listeners and realPos are left out.
     */
    override fun toString(): String =
        "TopicStreamerItemModel_{recommendBanner=$recommendBanner, posId=$posId}" + super.toString()
}
