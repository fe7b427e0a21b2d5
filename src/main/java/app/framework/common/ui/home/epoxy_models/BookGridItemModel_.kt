/*
 * Holds the props for one BookGridItem row in an Epoxy list and moves them onto the view. Each
 * chained setter calls onMutation before it stores its value. addTo registers the model and then
 * requires book, recommend and sensorData. bind copies every prop onto the view, and
 * handlePostBind then has the view draw itself. Both bind hooks check that the model is unchanged
 * since it was added. Epoxy diffs models with equals and hashCode, so swapping one non-null
 * listener for another is not seen as a change.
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
 * Model for the programmatic view BookGridItem (full width, wrap height), in the form the Epoxy processor
 * gives a @ModelView: the props are set on the view at bind, then bindData() draws it.
 * book, recommend, sensorData must be set before adding. Listeners take part in equals only by
 * whether they are null.
 */
class BookGridItemModel_ : EpoxyModel<BookGridItem>(), GeneratedModel<BookGridItem> {

    /**
     * The callback receives the book, its recommend, a String page name and the sensor data. bind
     * copies it to the view even when it is null.
     */
    private var listener: ((book: Book, recommend: StoreRecommend, pageName: String, sensor: ItemSensorData) -> Unit)? = null
    private var visibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)? = null
    /**
     * The setters take only non-null values, so null here means book() was never called. addTo
     * rejects that case.
     */
    private var book: Book? = null
    private var recommend: StoreRecommend? = null
    private var sensorData: ItemSensorData? = null

    /** Index of the item within its floor; the spacing decorations read it. */
    var realPos: Int = 0
        /**
         * Only realPos() writes this value, and it calls onMutation first.
         */
        private set

    fun realPos(realPos: Int): BookGridItemModel_ {
        // Calling onMutation before the write lets Epoxy detect a change made after the model was
        // added.
        onMutation()
        this.realPos = realPos
        return this
    }

    fun listener(listener: ((book: Book, recommend: StoreRecommend, pageName: String, sensor: ItemSensorData) -> Unit)?): BookGridItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)?): BookGridItemModel_ {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((visible: Boolean, sensor: ItemSensorData) -> Unit)?): BookGridItemModel_ {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }

    fun book(book: Book): BookGridItemModel_ {
        onMutation()
        this.book = book
        return this
    }

    fun recommend(recommend: StoreRecommend): BookGridItemModel_ {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun sensorData(sensorData: ItemSensorData): BookGridItemModel_ {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    /**
     * Runs when a new view is needed. Later binds of models of this type reuse that view.
     */
    override fun buildView(parent: ViewGroup): View =
        BookGridItem(parent.context).apply {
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
     * super.addTo hands the model to the controller first, so a missing value throws after the
     * model is already registered. checkNotNull throws IllegalStateException with the given
     * message.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        checkNotNull(book) { "A value is required for book" }
        checkNotNull(recommend) { "A value is required for recommend" }
        checkNotNull(sensorData) { "A value is required for sensorData" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookGridItem, position: Int) {
        // Throws when hashCode no longer matches the value recorded by addWithDebugValidation,
        // meaning a setter ran between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookGridItem) {
        super.bind(view)
        // Listeners are assigned even when null, so a reused view does not keep callbacks from a
        // previously bound model.
        view.listener = listener
        view.visibleChangeListener = visibleChangeListener
        view.fullVisibleChangeListener = fullVisibleChangeListener
        // The let guards only satisfy the nullable type. For a model that passed addTo these three
        // values are non-null and are copied.
        book?.let { view.book = it }
        recommend?.let { view.recommend = it }
        sensorData?.let { view.sensorData = it }
    }

    override fun handlePostBind(view: BookGridItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Runs after bind has set every prop, so bindData draws from this model's book, recommend
        // and sensor data.
        view.bindData()
    }

    /**
     * Each id overload returns this as BookGridItemModel_, so a setter chain can continue after
     * it.
     */
    override fun id(id: Long): BookGridItemModel_ {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): BookGridItemModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): BookGridItemModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): BookGridItemModel_ {
        super.id(key, id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): BookGridItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Two models that differ only in which non-null listener they hold are equal here. Epoxy
     * therefore does not rebind just to deliver a new listener instance.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // super.equals compares the id and the base model state before any field here is checked.
        if (other !is BookGridItemModel_ || !super.equals(other)) return false
        if (book != other.book) return false
        if (recommend != other.recommend) return false
        if (sensorData != other.sensorData) return false
        if ((listener == null) != (other.listener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        if (realPos != other.realPos) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, using result = 31 * result + value. Each
        // listener adds 1 or 0, which keeps the hash consistent with the null-ness test in equals.
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        // realPos is added last without being multiplied. Two models that differ only by realPos 1
        // and 3 therefore hash exactly 2 apart, with Int wrapping.
        result = 31 * result + realPos
        return result
    }

    /**
     * realPos and the listeners are left out of the text.
     */
    override fun toString(): String =
        "BookGridItemModel_{book=$book, recommend=$recommend, sensorData=$sensorData}" + super.toString()
}
