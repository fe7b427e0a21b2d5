/*
 * Holds the props for one BookLikeItem row in an Epoxy list. Each setter calls onMutation, then
 * stores its value and returns the model for chaining. addTo registers the model and requires book
 * and sensorData. No recommend exists here. Once the model is added, handlePreBind checks it is
 * unchanged, bind copies the props onto the view, and handlePostBind checks again before calling
 * the view's own bind(). titleClickListener writes the same field as tagListener, so whichever of
 * the two runs last decides the value.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.framework.common.ui.home.ItemSensorData
import app.model.Book

/**
 * Model for the programmatic view BookLikeItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bind() draws it.
 * book, sensorData must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class BookLikeItemModel_ : EpoxyModel<BookLikeItem>(), GeneratedModel<BookLikeItem> {

    /**
     * The setter takes only a non-null Book, so null here means book() was never called. addTo
     * checks for that.
     */
    private var book: Book? = null
    private var sensorData: ItemSensorData? = null

    /** Index of the item within its floor; the spacing decorations read it. */
    var realPos: Int = 0
        private set

    /**
     * Calling onMutation before the write lets Epoxy detect a change made after the model was
     * added.
     */
    fun realPos(realPos: Int): BookLikeItemModel_ {
        onMutation()
        this.realPos = realPos
        return this
    }
    /**
     * All four callbacks are copied to the view in bind, and equals compares them only by whether
     * they are null.
     */
    private var listener: ((Book, ItemSensorData) -> Unit)? = null
    /**
     * titleClickListener writes this same field by calling tagListener.
     */
    private var tagListener: ((String, String) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun book(book: Book): BookLikeItemModel_ {
        onMutation()
        this.book = book
        return this
    }

    fun sensorData(sensorData: ItemSensorData): BookLikeItemModel_ {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun listener(listener: ((Book, ItemSensorData) -> Unit)?): BookLikeItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun tagListener(tagListener: ((String, String) -> Unit)?): BookLikeItemModel_ {
        onMutation()
        this.tagListener = tagListener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookLikeItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookLikeItemModel_ {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }

    /** The view's tagListener: called with the clicked tag and the book's name. */
    fun titleClickListener(titleClickListener: ((String, String) -> Unit)?): BookLikeItemModel_ =
        tagListener(titleClickListener)

    /**
     * Runs when a new view is needed. Later binds reuse that view, which is why bind has to
     * overwrite every prop.
     */
    override fun buildView(parent: ViewGroup): View =
        BookLikeItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * The view comes from buildView, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    /**
     * The checks run after super.addTo, so a missing value throws once the model is already with
     * the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(book) { "A value is required for book" }
        checkNotNull(sensorData) { "A value is required for sensorData" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookLikeItem, position: Int) {
        // Throws when hashCode differs from the value recorded at add time, meaning a setter ran
        // between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookLikeItem) {
        super.bind(view)
        // The let guards only satisfy the nullable type. After addTo has passed, both values are
        // non-null and are copied.
        book?.let { view.book = it }
        sensorData?.let { view.sensorData = it }
        // Listeners are assigned even when null, so a recycled view drops callbacks from the model
        // it showed before.
        view.listener = listener
        view.tagListener = tagListener
        view.visibleChangeListener = visibleChangeListener
        view.fullVisibleChangeListener = fullVisibleChangeListener
    }

    override fun handlePostBind(view: BookLikeItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // view.bind() is BookLikeItem's own method, not EpoxyModel.bind. It runs after every prop
        // is set, so it draws with this model's values.
        view.bind()
    }

    /**
     * The id overloads return this as BookLikeItemModel_, so setter chains can continue after
     * them.
     */
    override fun id(id: Long): BookLikeItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): BookLikeItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): BookLikeItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): BookLikeItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): BookLikeItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Models that hold different non-null listener instances compare equal, so Epoxy does not
     * rebind just to pass on a new listener.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookLikeItemModel_ || !super.equals(other)) return false
        if (book != other.book) return false
        if (sensorData != other.sensorData) return false
        if ((listener == null) != (other.listener == null)) return false
        if ((tagListener == null) != (other.tagListener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        if (realPos != other.realPos) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step is result = 31 * result + value, over the same fields equals checks. Each
        // listener adds only 1 or 0.
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (tagListener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        // realPos is added unmultiplied in the last step. For example, realPos 0 and 4 give hashes
        // exactly 4 apart when nothing else differs.
        result = 31 * result + realPos
        return result
    }

    /**
     * Leaves out realPos and the listeners.
     */
    override fun toString(): String =
        "BookLikeItemModel_{book=$book, sensorData=$sensorData}" + super.toString()
}
