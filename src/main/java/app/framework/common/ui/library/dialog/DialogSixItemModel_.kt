/*
 * Setters store props and return the model for chaining; bind copies them onto the view and
 * refreshes it, unbind drops the click listener, and the visibility events Epoxy gives the model
 * are routed through the listeners that bind left on the view, with the row's sensor data.
 */
package app.framework.common.ui.library.dialog

import android.view.View
import android.view.ViewGroup
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.Recommend
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState

/**
 * Epoxy model of the programmatic view DialogSixItem (full width, wrap height), in the form the
 * Epoxy processor gives a @ModelView: each prop is set on the view before refresh(). Used by
 * RecommendDialogController and the pop-up's DialogSixController.
 */
class DialogSixItemModel_ : EpoxyModel<DialogSixItem>() {
    private var recommendName: String = ""
    /**
     * Nullable props stay null until their setter runs, and bind skips a null one, so the view
     * keeps whatever value it already held for it.
     */
    private var book: Book? = null
    private var recommend: Recommend? = null
    private var added: Boolean = false
    private var sensorData: ItemSensorData? = null
    private var onItemClick: ((View, Book, Recommend, ItemSensorData) -> Unit)? = null
    private var onItemVisibleChange: ((Boolean, ItemSensorData) -> Unit)? = null
    private var onItemFullVisibleChange: ((Boolean, String, String) -> Unit)? = null

    /**
     * Each setter returns this same model through apply, so a controller can chain them before
     * adding the model.
     */
    fun recommendName(recommendName: String) = apply { this.recommendName = recommendName }
    fun book(book: Book) = apply { this.book = book }
    fun recommend(recommend: Recommend) = apply { this.recommend = recommend }
    fun added(added: Boolean) = apply { this.added = added }
    fun sensorData(sensorData: ItemSensorData) = apply { this.sensorData = sensorData }
    fun onItemClick(listener: (View, Book, Recommend, ItemSensorData) -> Unit) = apply { onItemClick = listener }
    fun onItemVisibleChange(listener: (Boolean, ItemSensorData) -> Unit) = apply { onItemVisibleChange = listener }
    fun onItemFullVisibleChange(listener: (Boolean, String, String) -> Unit) = apply { onItemFullVisibleChange = listener }

    /**
     * The view is built in code instead of inflated; MATCH_PARENT width makes the row fill the
     * list.
     */
    override fun buildView(parent: ViewGroup): View =
        DialogSixItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun bind(view: DialogSixItem) {
        super.bind(view)
        view.hint = recommendName
        book?.let { view.book = it }
        recommend?.let { view.recommend = it }
        sensorData?.let { view.sensorData = it }
        view.inLib = added
        // Listeners are assigned even when null, so a model without a callback clears one left on
        // a recycled view by an earlier binding.
        view.listener = onItemClick
        view.visibleChangeListener = onItemVisibleChange
        view.fullVisibleChangeListener = onItemFullVisibleChange
        // refresh() runs last, so it sees every prop of this model and none left from the previous
        // binding.
        view.refresh()
    }

    override fun unbind(view: DialogSixItem) {
        super.unbind(view)
        // Only the click listener is cleared; the two visibility listeners stay on the view until
        // the next bind replaces them.
        view.listener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DialogSixItem) {
        super.onVisibilityStateChanged(visibilityState, view)
        // Without sensor data no visibility event is reported, since each listener is called with
        // it.
        val data = sensorData ?: return
        when (visibilityState) {
            VisibilityState.VISIBLE -> view.visibleChangeListener?.invoke(true, data)
            VisibilityState.INVISIBLE -> view.visibleChangeListener?.invoke(false, data)
            // Other states, such as focus changes or partial impressions, are ignored; a full
            // impression sends the book id and the recommend id as text.
            VisibilityState.FULL_IMPRESSION_VISIBLE ->
                view.fullVisibleChangeListener?.invoke(true, data.bookId, recommend?.id?.toString() ?: "")
        }
    }

    /**
     * getViewType is overridden, so no layout id is needed for the view type; any call to this
     * throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0
}
