/*
 * An Epoxy model that builds a BookRankingItem in code and carries a book, a ranking and two
 * callbacks, all set through chained setters. Each setter calls onMutation first, so the props
 * freeze once the model is added. addTo registers the model, records its hash for validation, then
 * rejects a missing book or ranking. bind copies the props onto the view, skipping null data but
 * always assigning the callbacks. The id and spanSizeOverride overloads return this type so calls
 * stay chained.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.model.RankBook
import app.model.TopRanking

/**
 * Model for the programmatic view BookRankingItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind.
 * book, topRanking must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class BookRankingItemModel_ : EpoxyModel<BookRankingItem>(), GeneratedModel<BookRankingItem> {

    /**
     * Non-null setter, but the field starts as null until book is called; addTo enforces that it
     * was set.
     */
    private var book: RankBook? = null
    /**
     * Called with a Boolean plus the book and the ranking; passed to the view as is.
     */
    private var visibleChangeListener: ((Boolean, RankBook, TopRanking) -> Unit)? = null
    private var topRanking: TopRanking? = null
    /**
     * Called with the book and the ranking; null is allowed and clears the view's listener.
     */
    private var listener: ((RankBook, TopRanking) -> Unit)? = null

    fun book(book: RankBook): BookRankingItemModel_ {
        // Refuses the write if the model is already in a controller.
        onMutation()
        this.book = book
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, RankBook, TopRanking) -> Unit)?): BookRankingItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun topRanking(topRanking: TopRanking): BookRankingItemModel_ {
        onMutation()
        this.topRanking = topRanking
        return this
    }

    fun listener(listener: ((RankBook, TopRanking) -> Unit)?): BookRankingItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        BookRankingItem(parent.context).apply {
            // Full width and wrap height inside the parent list.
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
        // These checks run after the model is already registered with the controller and its hash
        // recorded, so a missing book or ranking throws IllegalStateException from inside the
        // controller's build.
        checkNotNull(book) { "A value is required for book" }
        checkNotNull(topRanking) { "A value is required for topRanking" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookRankingItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookRankingItem) {
        super.bind(view)
        // The let keeps a null book off the view; addTo has already refused null for models added
        // to a controller.
        book?.let { view.book = it }
        // Assigned even when null, so a reused view drops a callback from its previous row.
        view.visibleChangeListener = visibleChangeListener
        topRanking?.let { view.topRanking = it }
        view.listener = listener
    }

    override fun handlePostBind(view: BookRankingItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Each id overload only narrows the return type so chaining keeps this class.
     */
    override fun id(id: Long): BookRankingItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): BookRankingItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): BookRankingItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): BookRankingItemModel_ {
        super.id(key, id)
        return this
    }

    /**
     * Same as the base call, returning this model for chaining.
     */
    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): BookRankingItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookRankingItemModel_ || !super.equals(other)) return false
        // Book and ranking are compared with their own equals.
        if (book != other.book) return false
        if (topRanking != other.topRanking) return false
        // The callbacks count only as set or unset, so replacing one non-null lambda with another
        // does not change equality.
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (topRanking?.hashCode() ?: 0)
        // 1 or 0 mirrors the null test in equals, so the hash stays consistent with it.
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    /**
     * Prints the book and ranking but leaves out both callbacks.
     */
    override fun toString(): String =
        "BookRankingItemModel_{book=$book, topRanking=$topRanking}" + super.toString()
}
