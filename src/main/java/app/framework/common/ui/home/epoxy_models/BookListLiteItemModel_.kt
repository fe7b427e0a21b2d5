/*
 * Carries one full-width book row from an Epoxy controller to a BookListLiteItem. The controller
 * fills the model through chained setters and then adds it. addTo records the model's hash and
 * rejects a model that is missing a required prop. Epoxy checks that hash again before and after
 * bind, so a prop changed after adding is reported when debug validation is on. bind copies every
 * prop and listener onto the view, and handlePostBind draws last, once the view holds all of them.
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
import app.model.StoreRecommend

/**
 * Model for the programmatic view BookListLiteItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bind() draws it.
 * book, recommend, sensorData must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class BookListLiteItemModel_ : EpoxyModel<BookListLiteItem>(), GeneratedModel<BookListLiteItem> {

    /**
     * Null until its setter runs. addTo throws IllegalStateException if any of these three is
     * still null when the model is added.
     */
    private var book: Book? = null
    private var recommend: StoreRecommend? = null
    private var sensorData: ItemSensorData? = null

    /** Index of the item within its floor; the spacing decorations read it. */
    var realPos: Int = 0
        private set

    /**
     * onMutation runs before the write so that Epoxy's debug validation can report a change to a
     * model that has already been added to a controller.
     */
    fun realPos(realPos: Int): BookListLiteItemModel_ {
        onMutation()
        this.realPos = realPos
        return this
    }
    /**
     * Stored as given, null included. Because bind always assigns them, a recycled view loses any
     * listener left over from its previous model.
     */
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    fun book(book: Book): BookListLiteItemModel_ {
        onMutation()
        this.book = book
        return this
    }

    fun recommend(recommend: StoreRecommend): BookListLiteItemModel_ {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun sensorData(sensorData: ItemSensorData): BookListLiteItemModel_ {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookListLiteItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookListLiteItemModel_ {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }

    fun listener(listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)?): BookListLiteItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        BookListLiteItem(parent.context).apply {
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
     * super.addTo must run first: it puts the model in the controller. addWithDebugValidation then
     * records the hash that handlePreBind and handlePostBind compare against. Each check names the
     * prop that is missing.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(book) { "A value is required for book" }
        checkNotNull(recommend) { "A value is required for recommend" }
        checkNotNull(sensorData) { "A value is required for sensorData" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookListLiteItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The three required props are written only when non-null, so bind never puts null into the
     * view's book, recommend or sensorData.
     */
    override fun bind(view: BookListLiteItem) {
        super.bind(view)
        book?.let { view.book = it }
        recommend?.let { view.recommend = it }
        sensorData?.let { view.sensorData = it }
        view.visibleChangeListener = visibleChangeListener
        view.fullVisibleChangeListener = fullVisibleChangeListener
        view.listener = listener
    }

    /**
     * Validation comes first, so a model changed inside bind is reported before drawing.
     * view.bind() comes last because it reads the props that bind set.
     */
    override fun handlePostBind(view: BookListLiteItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    /**
     * Each id overload only narrows the return type to this class so the setter chain can go on;
     * EpoxyModel keeps the id.
     */
    override fun id(id: Long): BookListLiteItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): BookListLiteItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): BookListLiteItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): BookListLiteItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): BookListLiteItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Epoxy's diff rebinds a row only when equals reports a change. Replacing one non-null
     * listener with another therefore goes unseen, and the view keeps its old lambda. realPos is
     * compared, so an item that moves within its floor is rebound.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookListLiteItemModel_ || !super.equals(other)) return false
        if (book != other.book) return false
        if (recommend != other.recommend) return false
        if (sensorData != other.sensorData) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        if ((listener == null) != (other.listener == null)) return false
        if (realPos != other.realPos) return false
        return true
    }

    /**
     * Follows equals field for field, so equal models hash the same; a listener adds 1 when set
     * and 0 when null. Example with super.hashCode() h, nothing else set and realPos 3: each step
     * multiplies by 31 and only the last step adds anything, giving 31^7·h + 3, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + realPos
        return result
    }

    /**
     * Leaves out the listeners and realPos; the EpoxyModel's own text follows.
     */
    override fun toString(): String =
        "BookListLiteItemModel_{book=$book, recommend=$recommend, sensorData=$sensorData}" + super.toString()
}
