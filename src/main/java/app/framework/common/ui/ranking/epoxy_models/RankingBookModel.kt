package app.framework.common.ui.ranking.epoxy_models

import android.view.View
import android.view.ViewGroup
import app.model.RankBook
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.VisibilityState

/**
 * Model for the programmatic view BookRankingNewItem (one ranked book, full width), in the form the
 * Epoxy processor gives a @ModelView: the props are set on the view at bind, then bindData() draws
 * it. rankBook must be set before adding; listeners take part in equals only by whether they are
 * null. The item reports itself shown or hidden by its book id and position.
 */
class RankingBookModel : EpoxyModel<BookRankingNewItem>(), GeneratedModel<BookRankingNewItem> {

    private var rankBook: RankBook? = null
    private var position: Int = BookRankingNewItem.DEFAULT_POSITION
    private var onItemClick: ((RankBook, Int) -> Unit)? = null
    private var onAuthorClick: ((String) -> Unit)? = null
    private var onVisibilityChanged: ((String, Boolean, Int) -> Unit)? = null

    fun rankBook(rankBook: RankBook): RankingBookModel {
        onMutation()
        this.rankBook = rankBook
        return this
    }

    fun position(position: Int): RankingBookModel {
        onMutation()
        this.position = position
        return this
    }

    /** The view's listener: the clicked book and its position. */
    fun onItemClick(onItemClick: ((RankBook, Int) -> Unit)?): RankingBookModel {
        onMutation()
        this.onItemClick = onItemClick
        return this
    }

    /** The view's mFlItemClick: the tag clicked under the book. */
    fun onAuthorClick(onAuthorClick: ((String) -> Unit)?): RankingBookModel {
        onMutation()
        this.onAuthorClick = onAuthorClick
        return this
    }

    /** The view's visibleChangeListener: book id, shown, position. */
    fun onVisibilityChanged(onVisibilityChanged: ((String, Boolean, Int) -> Unit)?): RankingBookModel {
        onMutation()
        this.onVisibilityChanged = onVisibilityChanged
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        BookRankingNewItem(parent.context).apply {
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
        checkNotNull(rankBook) { "A value is required for rankBook" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookRankingNewItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookRankingNewItem) {
        super.bind(view)
        rankBook?.let { view.book = it }
        view.position = position
        view.listener = onItemClick
        view.mFlItemClick = onAuthorClick
        view.visibleChangeListener = onVisibilityChanged
    }

    override fun handlePostBind(view: BookRankingNewItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bindData()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: BookRankingNewItem) {
        super.onVisibilityStateChanged(visibilityState, view)
        val book = rankBook ?: return
        when (visibilityState) {
            VisibilityState.VISIBLE -> onVisibilityChanged?.invoke(book.bookId.toString(), true, position)
            VisibilityState.INVISIBLE -> onVisibilityChanged?.invoke(book.bookId.toString(), false, position)
        }
    }

    override fun id(key: CharSequence?): RankingBookModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): RankingBookModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankingBookModel || !super.equals(other)) return false
        if (rankBook != other.rankBook) return false
        if (position != other.position) return false
        if ((onItemClick == null) != (other.onItemClick == null)) return false
        if ((onAuthorClick == null) != (other.onAuthorClick == null)) return false
        if ((onVisibilityChanged == null) != (other.onVisibilityChanged == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (rankBook?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (onItemClick != null) 1 else 0)
        result = 31 * result + (if (onAuthorClick != null) 1 else 0)
        result = 31 * result + (if (onVisibilityChanged != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "RankingBookModel{rankBook=$rankBook, position=$position}" + super.toString()
}
