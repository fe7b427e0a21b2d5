/*
 * Turns one Recommend into a row of book cards, one model per entry of its data list, and forwards
 * the cards' clicks and visibility changes to callbacks the host registers. The recommend and the
 * added book ids are kept here and read in buildModels. Callbacks are looked up only when an event
 * fires, so they may be set before or after the data.
 */
package app.framework.common.ui.library.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import com.airbnb.epoxy.EpoxyController
import com.ficcaopop.com.R
import app.model.Recommend

class RecommendDialogController : EpoxyController() {

    private var data: Recommend? = null
    private val bookIds = mutableListOf<Int>()
    /**
     * Copies the ids, so later changes to the caller's list have no effect. It rebuilds only once
     * data is set, since buildModels draws nothing without it.
     */
    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (data != null) requestModelBuild()
    }

    fun setData(recommend: Recommend) {
        data = recommend
        requestModelBuild()
    }

    override fun buildModels() {
        if (data == null) return

        data?.let { item ->
            item.data.forEachIndexed { index, book ->
                DialogSixItemModel_().run {
                    // The position is part of the id so a book listed twice still gets distinct
                    // ids: book 7 at positions 0 and 3 gives "dialogSixItem 7 0" and
                    // "dialogSixItem 7 3".
                    id("dialogSixItem ${book.id} $index")
                    recommendName(item.name)
                    book(book)
                    recommend(item)
                    added(bookIds.contains(book.id))
                    sensorData(
                        ItemSensorData(
                            book.id.toString(),
                            index,
                            index,
                            0,
                            item.id.toString()
                        )
                    )
                    // The add-to-library button sends event 12 with just the book. Any other view
                    // of the card sends event 1 with the book and recommend as a Pair, plus the
                    // sensor data.
                    onItemClick { v, itemObj, recommendObj, sensorData ->
                        if (v.id == R.id.btn_add_library) {
                            onItemClicked(12, itemObj)
                        } else {
                            onItemClicked(
                                1,
                                Pair(itemObj, recommendObj),
                                sensorData = sensorData
                            )
                        }
                    }
                    onItemVisibleChange { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible, sensorData)
                    }
                    // Passes on the recommend id and visibility; the Int handed to the listener is
                    // always 0 from this controller.
                    onItemFullVisibleChange { isVisible, _, recommendId ->
                        onItemFullVisibleChangeListener(recommendId, isVisible)
                    }
                    this@RecommendDialogController.add(this)
                }
            }
        }
    }

    /**
     * 一级点击事件的回调
     * */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private fun onItemClicked(
        eventResult: Int,
        data: Any? = null,
        key: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(eventResult, data, key, sensorData)
    }

    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? =
        null

    private fun onItemFullVisibleChangeListener(recommendId: String, isVisible: Boolean) {
        bookItemFullVisibleChangeListener?.invoke(recommendId, isVisible, 0)
    }

    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? =
        null

    private fun onItemVisibleChangeListener(isVisible: Boolean, data: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(isVisible, data)
    }

    fun setOnBookItemFullVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = listener
    }

    fun setOnBookItemVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = listener
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = listener
    }
}
