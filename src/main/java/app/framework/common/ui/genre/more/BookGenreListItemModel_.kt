/*
 * Carries a SearchBook and three optional callbacks from an EpoxyController to a BookGenreListItem
 * view. Every setter calls onMutation before writing and returns the model for chaining. addTo
 * registers the model and requires book. bind copies the book and the callbacks onto the view,
 * then handlePostBind checks that nothing changed and calls view.bindBook() to draw. equals and
 * hashCode hold the book and whether each callback is present; they decide whether Epoxy binds the
 * row again.
 */
package app.framework.common.ui.genre.more

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.book.model.SearchBook

/**
 * Model for the programmatic view BookGenreListItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bindBook() draws it.
 * book must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class BookGenreListItemModel_ : EpoxyModel<BookGenreListItem>(), GeneratedModel<BookGenreListItem> {

    /**
     * The fields are private and set only through the chained setters, so every change passes
     * through onMutation.
     */
    private var book: SearchBook? = null
    private var listener: ((book: SearchBook) -> Unit)? = null
    /**
     * Takes two strings; like the other callbacks it counts in equals only by whether it is set.
     */
    private var flItemClick: ((String, String) -> Unit)? = null
    private var visibleChangeListener: ((visible: Boolean, book: SearchBook) -> Unit)? = null

    /**
     * onMutation runs before the write, so Epoxy can report a change made to a model that was
     * already added.
     */
    fun book(book: SearchBook): BookGenreListItemModel_ {
        onMutation()
        this.book = book
        return this
    }

    fun listener(listener: ((book: SearchBook) -> Unit)?): BookGenreListItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun flItemClick(flItemClick: ((String, String) -> Unit)?): BookGenreListItemModel_ {
        onMutation()
        this.flItemClick = flItemClick
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((visible: Boolean, book: SearchBook) -> Unit)?): BookGenreListItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    /**
     * The view is built in code at full width and content height, so no layout resource is
     * inflated.
     */
    override fun buildView(parent: ViewGroup): View =
        BookGenreListItem(parent.context).apply {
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
     * The book check follows registration, so a model without a book throws IllegalStateException
     * with this message when it is added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(book) { "A value is required for book" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookGenreListItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookGenreListItem) {
        super.bind(view)
        // addTo rejects a model without a book, so for an added model the book is always set here.
        book?.let { view.book = it }
        // The callbacks are copied even when null, so a recycled view drops the callbacks of the
        // row it showed before.
        view.listener = listener
        view.flItemClick = flItemClick
        view.visibleChangeListener = visibleChangeListener
    }

    /**
     * The check runs before bindBook, so a model changed inside bind is reported before the view
     * draws it.
     */
    override fun handlePostBind(view: BookGenreListItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bindBook()
    }

    /**
     * Each id overload only narrows the return type to this model so that calls keep chaining.
     */
    override fun id(id: Long): BookGenreListItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): BookGenreListItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): BookGenreListItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): BookGenreListItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): BookGenreListItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * A list rebuilt with new lambdas for the same books compares equal row by row, so callback
     * instances alone do not cause a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookGenreListItemModel_ || !super.equals(other)) return false
        if (book != other.book) return false
        if ((listener == null) != (other.listener == null)) return false
        if ((flItemClick == null) != (other.flItemClick == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        return true
    }

    /**
     * Follows equals. For example, an unset book with all three callbacks set gives
     * (((31*h+0)*31+1)*31+1)*31+1, where h is the super hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (flItemClick != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "BookGenreListItemModel_{book=$book}" + super.toString()
}
