/*
 * Holds the notification list and builds Epoxy rows from it: one NotificationItem per message,
 * then at most one footer chosen from the load-more flags. Each mutating method changes the list,
 * edit mode or flags and then requests a rebuild. Selection is kept in selectedItems, keyed by
 * message id, and the row's select callback updates it. Row delete taps go to the listener
 * registered through setOnSingleItemDeleteListener.
 */
package app.framework.common.ui.message

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import com.airbnb.epoxy.EpoxyController
import group.deny.app.util.RichTextParser
import app.model.NewMessage

class NotificationController(
    private val clickLinkListener: RichTextParser.LinkClickListener
) : EpoxyController() {
    private val totalNotifications = mutableListOf<NewMessage>()
    private var isEditMode = false

    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    private var singleItemDeleteListener: ((id: Int) -> Unit)? = null
    /**
     * Holds the ids ticked in edit mode. It is cleared by exitEditMode, which deleteData calls
     * when edit mode is on.
     */
    val selectedItems = mutableSetOf<Int>()

    override fun buildModels() {
        // An empty list builds no rows and therefore no footer, even if a load-more flag is set.
        if (totalNotifications.isNotEmpty()) {
            totalNotifications.forEachIndexed { _, item ->
                NotificationItem_().apply {
                    // The id comes from the message id, which keeps each row stable across
                    // rebuilds; two messages sharing an id would give two models the same id.
                    withId("notificationItem ${item.id}")
                    message(item)
                    setIsEditMode(this@NotificationController.isEditMode)
                    setIsChecked(selectedItems.contains(item.id))
                    listener(clickLinkListener)
                    setNotificationListener { id: Any? ->
                        singleItemDeleteListener?.invoke(id as Int)
                    }
                    setSelectListener { messageId: Any?, isChecked: Any? ->
                        messageId as Int
                        if (isChecked as Boolean) {
                            selectedItems.add(messageId)
                        } else {
                            selectedItems.remove(messageId)
                        }
                        requestModelBuild()
                    }
                }.addTo(this)
            }
            when {
                showLoadMoreEnded -> LoadMoreEndedItemModel_().apply { setDefaultId() }.addTo(this)
                showLoadMoreFailed -> LoadMoreFailedItemModel_().apply { setDefaultId() }.addTo(this)
                showLoadMore -> LoadMoreViewItemModel_().apply { setDefaultId() }.addTo(this)
                else -> {}
            }
        }
    }

    fun setOnSingleItemDeleteListener(singleItemDeleteListener: (id: Int) -> Unit) {
        this.singleItemDeleteListener = singleItemDeleteListener
    }

    fun getTotalItemCount() = totalNotifications.size

    fun enterEditMode() {
        isEditMode = true
        requestModelBuild()
    }

    fun exitEditMode() {
        selectedItems.clear()
        isEditMode = false
        requestModelBuild()
    }

    fun setData(notifications: List<NewMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(notifications)
        // With an empty list no rebuild is requested here, so the shown rows change only at the
        // next requested build.
        if(totalNotifications.isNotEmpty()){
            requestModelBuild()
        }
    }

    fun addData(notifications: List<NewMessage>) {
        totalNotifications.addAll(notifications)
        // Clearing the flags before the rebuild removes the loading footer once the new page is
        // appended.
        resetLoadMoreState()
        requestModelBuild()
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMore() {
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    /**
     * Returns how many messages remain. For example, deleting ids [2, 4] from 5 messages leaves 3.
     * Ids not in the list are ignored.
     */
    fun deleteData(ids: IntArray): Int {
        val toDelete = ids.toSet()
        val toDeleteList: MutableList<NewMessage> = mutableListOf()

        for (item in totalNotifications) {
            if (item.id in toDelete) {
                toDeleteList.add(item)
            }
        }
        totalNotifications.removeAll(toDeleteList)
        if (isEditMode) {
            exitEditMode()
        } else {
            requestModelBuild()
        }
        return totalNotifications.size
    }
}
