/*
 * Holds the accumulated book list and three footer flags, and rebuilds the Epoxy models from them.
 * setBooks replaces the list and addBooks appends a page. The show* methods toggle flags and call
 * setData again with the same list, so buildModels draws every book followed by at most one
 * footer. Clicks on rows are forwarded to a single listener.
 */
package app.framework.common.ui.home.discount

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import app.framework.common.ui.home.more.bookMoreListItem
import app.model.Book
import com.airbnb.epoxy.TypedEpoxyController

/**
 * 折扣专区书籍列表控制器
 *
 * 功能：
 * 1. 基于Epoxy构建书籍列表
 * 2. 支持加载更多、加载失败和加载结束状态
 * 3. 处理书籍项的点击事件
 */
class DiscountController : TypedEpoxyController<List<Book>>() {
    companion object {
        const val TAG = "DiscountController"
    }

    /** 总书籍列表 */
    private val totalBooks = mutableListOf<Book>()

    /** 是否显示加载更多项 */
    var showLoadMore: Boolean = false

    /** 是否显示加载结束项 */
    private var showLoadMoreEnded = false

    /** 是否显示加载失败项 */
    private var showLoadMoreFailed = false

    /** 书籍项点击回调，首个参数为书籍ID */
    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null

    /**
     * 添加书籍
     * @param books 新增的书籍列表
     */
    fun addBooks(books: List<Book>) {
        // Appending a page clears all footer flags, so the loading spinner disappears once the new
        // rows arrive.
        totalBooks += books
        resetLoadMoreState()
        setData(totalBooks)
    }

    /**
     * 重置加载更多状态
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * 设置书籍列表
     * @param books 新的书籍列表
     */
    fun setBooks(books: List<Book>) {
        // The footer flags are not touched here, so callers reset them separately when starting
        // over.
        totalBooks.clear()
        totalBooks += books
        setData(totalBooks)
    }

    /**
     * 显示加载更多状态
     */
    fun showLoadMore() {
        // A new load hides an earlier failure footer. The ended flag is left as it is, and it
        // still takes precedence in buildModels.
        this.showLoadMore = true
        this.showLoadMoreFailed = false
        setData(totalBooks)
    }

    /**
     * 显示加载结束状态
     */
    fun showLoadMoreEnded() {
        this.showLoadMoreEnded = true
        setData(totalBooks)
    }

    /**
     * 显示加载失败状态
     */
    fun showLoadMoreFailed() {
        this.showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * 构建列表模型
     * @param data 书籍列表数据
     */
    override fun buildModels(data: List<Book>) {
        // The index is passed as both positions of the sensor data. For example, the third book
        // gets ItemSensorData(id, 2, 2).
        data.forEachIndexed { idx, book ->
            bookMoreListItem {
                // Model IDs are derived from the book ID, so Epoxy can match rows across rebuilds.
                id("bookMoreListItem ${book.id}")
                book(book)
                sensorData(ItemSensorData(book.id.toString(), idx, idx))
                // Only the book ID is forwarded, and the three other callback arguments are always
                // null.
                listener { book, _ ->
                    bookItemClickedListener?.invoke(
                        book.id.toString(),
                        null,
                        null,
                        null
                    )
                }
            }
        }

        when {
            // At most one footer is added. Ended wins over failed, and failed wins over loading.
            // For example, if ended and loading are both true, only the ended footer shows.
            showLoadMoreEnded -> {
                val loadMoreEnded = LoadMoreEndedItemModel_()
                loadMoreEnded.setDefaultId()
                add(loadMoreEnded)
            }
            showLoadMoreFailed -> {
                val loadMoreFailed = LoadMoreFailedItemModel_()
                loadMoreFailed.setDefaultId()
                add(loadMoreFailed)
            }
            showLoadMore -> {
                val loadMoreView = LoadMoreViewItemModel_()
                loadMoreView.setDefaultId()
                add(loadMoreView)
            }
        }
    }

    /**
     * 检查是否有书籍数据
     * @return 是否有书籍
     */
    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    /**
     * 设置书籍项点击回调
     */
    fun setOnBookItemClickedListener(bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }
}
