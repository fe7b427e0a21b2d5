/*
 * Carries one genre entry, its position and an optional click callback from an EpoxyController to
 * a GenreItem view. Every setter calls onMutation before writing and returns the model so calls
 * chain. addTo registers the model and requires genre. bind copies the stored values onto the
 * view, then handlePostBind checks that nothing changed and calls view.bind() to draw. equals and
 * hashCode hold the values Epoxy compares to decide whether a row must be bound again.
 */
package app.framework.common.ui.genre.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.model.NewGenreItem

/**
 * Model for the programmatic view GenreItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bind() draws it.
 * genre must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class GenreItem_ : EpoxyModel<GenreItem>(), GeneratedModel<GenreItem> {

    /**
     * Stays 0 when no position is set, and bind copies it to view.realPos on every bind either
     * way.
     */
    var realPos: Int = 0
        private set
    var genre: NewGenreItem? = null
        private set
    var listener: ((genre: NewGenreItem) -> Unit)? = null
        private set

    /**
     * onMutation runs before the write, so Epoxy can report a change made to a model that was
     * already added to a controller.
     */
    fun realPos(realPos: Int): GenreItem_ {
        onMutation()
        this.realPos = realPos
        return this
    }

    fun genre(genre: NewGenreItem): GenreItem_ {
        onMutation()
        this.genre = genre
        return this
    }

    fun listener(listener: ((genre: NewGenreItem) -> Unit)?): GenreItem_ {
        onMutation()
        this.listener = listener
        return this
    }

    /** The view's genre. */
    fun data(data: NewGenreItem): GenreItem_ = genre(data)

    /** The view's realPos. */
    fun position(position: Int): GenreItem_ = realPos(position)

    /** The view's listener. */
    fun clickListener(clickListener: ((genre: NewGenreItem) -> Unit)?): GenreItem_ = listener(clickListener)

    /**
     * The view is built in code at full width and content height, so no layout resource is
     * inflated for it.
     */
    override fun buildView(parent: ViewGroup): View =
        GenreItem(parent.context).apply {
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
     * The genre check comes after registration, so a missing genre throws IllegalStateException
     * with this message as soon as the model is added, not later at bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(genre) { "A value is required for genre" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: GenreItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Only copies the props; drawing waits for handlePostBind, so view.bind() sees realPos, genre
     * and listener together. A null listener is copied too, which clears a callback left by an
     * earlier row on a recycled view.
     */
    override fun bind(view: GenreItem) {
        super.bind(view)
        realPos?.let { view.realPos = it }
        genre?.let { view.genre = it }
        view.listener = listener
    }

    /**
     * The check runs before drawing, so a model changed inside bind is reported before its state
     * reaches the view.
     */
    override fun handlePostBind(view: GenreItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    /**
     * Each id overload only narrows the return type to this model, so chained calls keep the
     * model's own setters.
     */
    override fun id(id: Long): GenreItem_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): GenreItem_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): GenreItem_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): GenreItem_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): GenreItem_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * With equal position and genre, two models with different lambdas compare equal, so replacing
     * only the callback does not bind the row again.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenreItem_ || !super.equals(other)) return false
        if (realPos != other.realPos) return false
        if (genre != other.genre) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    /**
     * Follows equals: the listener adds 1 or 0. For example, realPos 2, an unset genre and a set
     * listener give ((31*h+2)*31+0)*31+1, where h is the super hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (realPos?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "GenreItem_{realPos=$realPos, genre=$genre}" + super.toString()
}
