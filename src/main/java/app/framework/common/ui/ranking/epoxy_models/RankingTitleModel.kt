/*
 * Holds a ranking title and an optional click listener for a BookRankingTitleItem row that is
 * built in code, and passes them to the view when Epoxy binds it. Each setter calls onMutation
 * before changing its field, and addTo requires a title. The pre-bind and post-bind hooks check
 * that the model did not change after it was added; the post-bind hook then calls view.bindData.
 * equals and hashCode compare the title but only whether a listener exists.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.view.View
import android.view.ViewGroup
import app.model.RankingTitle
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Model for the programmatic view BookRankingTitleItem (the ranking list's title row with the
 * right-hand sub-ranking selector), in the form the Epoxy processor gives a @ModelView. The row has
 * a fixed id (setTitleId), so the controller can refresh it as model 0.
 */
class RankingTitleModel : EpoxyModel<BookRankingTitleItem>(), GeneratedModel<BookRankingTitleItem> {

    private var rankTitle: RankingTitle? = null
    private var onClickListener: ((View) -> Unit)? = null

    fun setTitleId(): RankingTitleModel {
        super.id("RankingTitleId")
        return this
    }

    fun setRankTitle(rankTitle: RankingTitle): RankingTitleModel {
        // onMutation runs before the field changes, so Epoxy can catch edits made after the model
        // was added.
        onMutation()
        this.rankTitle = rankTitle
        return this
    }

    /** The view's listener: the clicked right-hand selector. */
    fun setOnClickListener(onClickListener: ((View) -> Unit)?): RankingTitleModel {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun buildView(parent: ViewGroup): View =
        BookRankingTitleItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * The view comes from buildView, so asking for a layout resource throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0 lets Epoxy give the programmatic view a type of its own.
    override fun getViewType(): Int = 0

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // If the model is added without a title, this throws IllegalStateException while the
        // controller builds its models.
        checkNotNull(rankTitle) { "A value is required for rankTitle" }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: BookRankingTitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: BookRankingTitleItem) {
        super.bind(view)
        rankTitle?.let { view.rankingTitle = it }
        // The listener is assigned even when it is null, so a listener left over from a recycled
        // view is cleared.
        view.listener = onClickListener
    }

    override fun handlePostBind(view: BookRankingTitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // bindData runs only after bind has set both the title and the listener.
        view.bindData()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankingTitleModel || !super.equals(other)) return false
        if (rankTitle != other.rankTitle) return false
        // A different listener instance alone does not make two models unequal.
        if ((onClickListener == null) != (other.onClickListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (rankTitle?.hashCode() ?: 0)
        // This matches equals: a listener adds 1 and no listener adds 0, so equal models hash the
        // same.
        result = 31 * result + (if (onClickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String = "RankingTitleModel{rankTitle=$rankTitle}" + super.toString()
}
