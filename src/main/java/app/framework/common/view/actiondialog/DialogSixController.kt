/*
 * Builds one Epoxy row per book of the pop-up detail passed to setData, and marks a row as added
 * when its book id is in the list from setBookIds. Row clicks become a type code and are passed,
 * with the book, to the listener from setOnEpoxyItemClickedListener. No rows appear until setData
 * is called, because buildModels adds nothing while the detail is null.
 */
package app.framework.common.view.actiondialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.library.dialog.DialogSixItemModel_
import com.airbnb.epoxy.EpoxyController
import com.ficcaopop.com.R
import app.useraction.UserActionPopActionDetail

class DialogSixController : EpoxyController() {
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var data: UserActionPopActionDetail? = null
    private val bookIds = mutableListOf<Int>()

    override fun buildModels() {
        val d = data ?: return
        d.books.forEachIndexed { index, book ->
            add(
                DialogSixItemModel_().apply {
                    // The index is part of the id, so a book listed twice still gets two distinct
                    // model ids. For example, book 7 at index 2 becomes "dialogSixItem 7 2".
                    id("dialogSixItem ${book.id} $index")
                    recommendName(d.title)
                    book(book)
                    sensorData(
                        ItemSensorData(
                            book.id.toString(),
                            index,
                            index,
                            0,
                            d.id.toString()
                        )
                    )
                    // Membership in the list from setBookIds decides the row's added state. The
                    // list starts empty, so every row starts unmarked.
                    added(book.id in bookIds)
                    onItemClick { view, data, _, _ ->
                        // 12: add to library, 1: open the book detail
                        when (view.id) {
                            R.id.btn_add_library -> {
                                onItemClicked(12, data)
                            }
                            else -> {
                                onItemClicked(
                                    1,
                                    data
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    fun setBookIds(bookIds: List<Int>) {
        // Replaces the whole list instead of merging, so an id left out of the new list loses its
        // added mark on the next build.
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        // With no detail there is nothing to rebuild. The stored ids are still used once setData
        // starts a build.
        if (data != null) {
            requestModelBuild()
        }
    }

    fun setData(data: UserActionPopActionDetail) {
        this.data = data
        requestModelBuild()
    }

    private fun onItemClicked(type: Int, rawData: Any? = null, data: String? = null, sensorData: ItemSensorData? = null) {
        // With no listener registered, the click is dropped.
        epoxyOnItemClickListener?.onClick(type, rawData, data, sensorData)
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
