/*
 * Carries a genre group, its row position, the selected position and an optional callback that
 * takes a group and a position to a GenreTopItem view. The alias setters index, selected, data and
 * onClick forward to the prop setters, so every write passes through onMutation. addTo requires
 * group. bind copies the stored values onto the view, then handlePostBind checks that nothing
 * changed and calls view.bind() to draw. equals and hashCode hold the values Epoxy compares to
 * decide whether the row is bound again.
 */
package app.framework.common.ui.genre.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.model.NewGenreGroup

/**
 * Model for the programmatic view GenreTopItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bind() draws it.
 * group must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class GenreTopItem_ : EpoxyModel<GenreTopItem>(), GeneratedModel<GenreTopItem> {

    var realPos: Int = 0
        private set
    /**
     * Compared in equals, so a change of selection alone makes Epoxy bind the row again with the
     * new value.
     */
    var selectPos: Int = 0
        private set
    var group: NewGenreGroup? = null
        private set
    /**
     * The callback receives the group and a position; it is compared only by whether it is
     * present.
     */
    var listener: ((group: NewGenreGroup, pos: Int) -> Unit)? = null
        private set

    /**
     * onMutation runs before each write, so Epoxy can report a change made to a model that was
     * already added to a controller.
     */
    fun realPos(realPos: Int): GenreTopItem_ {
        onMutation()
        this.realPos = realPos
        return this
    }

    fun selectPos(selectPos: Int): GenreTopItem_ {
        onMutation()
        this.selectPos = selectPos
        return this
    }

    fun group(group: NewGenreGroup): GenreTopItem_ {
        onMutation()
        this.group = group
        return this
    }

    fun listener(listener: ((group: NewGenreGroup, pos: Int) -> Unit)?): GenreTopItem_ {
        onMutation()
        this.listener = listener
        return this
    }

    /** The view's realPos. */
    fun index(index: Int): GenreTopItem_ = realPos(index)

    /** The view's selectPos. */
    fun selected(selected: Int): GenreTopItem_ = selectPos(selected)

    /** The view's group. */
    fun data(data: NewGenreGroup): GenreTopItem_ = group(data)

    /** The view's listener. */
    fun onClick(onClick: ((group: NewGenreGroup, pos: Int) -> Unit)?): GenreTopItem_ = listener(onClick)

    /**
     * The view is built in code at full width and content height, so no layout resource is
     * inflated.
     */
    override fun buildView(parent: ViewGroup): View =
        GenreTopItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * getViewType is overridden below, so Epoxy does not need a layout id from this model.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    /**
     * The group check follows registration, so a missing group throws IllegalStateException with
     * this message when the model is added, not later at bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(group) { "A value is required for group" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: GenreTopItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Only copies the props; view.bind() in handlePostBind draws once all four are set. A null
     * listener is copied too, which clears a callback left on a recycled view.
     */
    override fun bind(view: GenreTopItem) {
        super.bind(view)
        realPos?.let { view.realPos = it }
        selectPos?.let { view.selectPos = it }
        group?.let { view.group = it }
        view.listener = listener
    }

    /**
     * The check runs before drawing, so a model changed inside bind is reported before the view
     * shows its state.
     */
    override fun handlePostBind(view: GenreTopItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    /**
     * Each id overload only narrows the return type to this model so that calls keep chaining.
     */
    override fun id(id: Long): GenreTopItem_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): GenreTopItem_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): GenreTopItem_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): GenreTopItem_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): GenreTopItem_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * With the same positions and group, models carrying different lambdas compare equal, so a
     * fresh callback alone does not bind the row again.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenreTopItem_ || !super.equals(other)) return false
        if (realPos != other.realPos) return false
        if (selectPos != other.selectPos) return false
        if (group != other.group) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    /**
     * Follows equals. For example, realPos 1, selectPos 0, an unset group and no listener give
     * (((31*h+1)*31+0)*31+0)*31+0, where h is the super hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (realPos?.hashCode() ?: 0)
        result = 31 * result + (selectPos?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "GenreTopItem_{realPos=$realPos, selectPos=$selectPos, group=$group}" + super.toString()
}
