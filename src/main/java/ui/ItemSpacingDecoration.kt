/*
 * Turns the six Builder spacings into item offsets for grid and linear RecyclerViews. In grids,
 * the spacing along the span axis is spread so every item gets an equal total share, while the
 * gaps between neighbours still add up to the full spacing. In linear lists, each inner gap is
 * split in half between the two neighbours. Other layout managers get only the offsets that super
 * sets.
 */
package ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import util.DensityUtils

import util.dpF

/**
 * 对上下左右内边距进行处理
 */
class ItemSpacingDecoration(builder: Builder) : RecyclerView.ItemDecoration() {
    /**
     * The values are copied from the builder once, so later edits to the builder do not reach this
     * decoration.
     */
    private val startSpacing = builder.startSpacing
    private val endSpacing = builder.endSpacing
    private val topSpacing = builder.topSpacing
    private val bottomSpacing = builder.bottomSpacing
    private val horizontalSpacing = builder.horizontalSpacing
    private val verticalSpacing = builder.verticalSpacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Sides that are not assigned below keep the base offsets, for example the bottom of grid
        // rows other than the last.
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val count = parent.adapter?.itemCount ?: 0
        when (layoutManager) {
            is GridLayoutManager -> {
                if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                    val columnCount = layoutManager.spanCount
                    val childPosition = parent.getChildAdapterPosition(view)
                    // Treats every item as one span wide, so position modulo spanCount gives the
                    // column.
                    val indexInRow = childPosition % columnCount
                    //考虑上下左右边距
                    val margin = DensityUtils.dpToPx(startSpacing).toFloat()
                    val horizontal = horizontalSpacing.dpF
                    //一行内所有间距的总和，按列均分
                    val totalSpacing = (columnCount - 1) * horizontal + margin + DensityUtils.dpToPx(endSpacing)
                    // Example with converted values of 3 columns, horizontal 10, and margin and
                    // end both 16: totalSpacing is 52, about 17.33 per item. Index 0 gets 16 and
                    // 1.33, index 1 gets 8.67 and 8.67, and index 2 gets 1.33 and 16. Each inner
                    // gap is therefore 1.33 + 8.67 = 10 before toInt truncates.
                    outRect.left =
                        ((horizontal - totalSpacing / columnCount) * indexInRow + margin).toInt()
                    outRect.right =
                        ((indexInRow + 1) * totalSpacing / columnCount - indexInRow * horizontal
                                - margin).toInt()
                    // Every row below the first gets the full vertical spacing above it.
                    if (childPosition < columnCount) { // 顶部的item
                        outRect.top = topSpacing.dpF.toInt()
                    } else {
                        outRect.top = verticalSpacing.dpF.toInt()
                    }
                    // Example: with 7 items and 3 columns, (7 - 1) / 3 * 3 = 6, so only position 6
                    // counts as the last row.
                    if (childPosition >= (count - 1) / columnCount * columnCount) { // 最后一行的item，底部需要设置bottomMargin
                        outRect.bottom = bottomSpacing.dpF.toInt()
                    }
                } else {
                    // This mirrors the vertical case. Here spanCount counts rows, and top and
                    // bottom are shared the way left and right are above.
                    val columnCount = layoutManager.spanCount
                    val childPosition = parent.getChildAdapterPosition(view)
                    val indexInRow = childPosition % columnCount
                    //考虑上下左右边距
                    val margin = topSpacing.dpF
                    val vertical = verticalSpacing.dpF
                    //一列内所有间距的总和，按行均分
                    val totalSpacing = (columnCount - 1) * vertical + margin + bottomSpacing.dpF
                    outRect.top =
                        ((vertical - totalSpacing / columnCount) * indexInRow + margin).toInt()
                    outRect.bottom =
                        ((indexInRow + 1) * totalSpacing / columnCount - indexInRow * vertical
                                - margin).toInt()
                    // Positions below spanCount make up the first column.
                    if (childPosition < columnCount) { // 第一列的item
                        outRect.left = startSpacing.dpF.toInt()
                    } else {
                        outRect.left = horizontalSpacing.dpF.toInt()
                    }
                    if (childPosition >= (count - 1) / columnCount * columnCount) { // 最后一列的item，右侧需要设置endSpacing
                        outRect.right = endSpacing.dpF.toInt()
                    }
                }
            }
            is LinearLayoutManager -> {
                val childPosition = parent.getChildAdapterPosition(view)
                when (layoutManager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> {
                        // Inner gaps are split in half on each side so that neighbours add up to
                        // one full spacing. Only the first item's left and the last item's right
                        // use the outer spacing.
                        outRect.left =
                            if (childPosition == 0) DensityUtils.dpToPx(startSpacing) else DensityUtils.dpToPx(horizontalSpacing) / 2
                        outRect.right =
                            if (childPosition == count - 1) DensityUtils.dpToPx(endSpacing) else DensityUtils.dpToPx(horizontalSpacing) / 2
                        outRect.top = DensityUtils.dpToPx(topSpacing)
                        outRect.bottom = DensityUtils.dpToPx(bottomSpacing)
                    }
                    LinearLayoutManager.VERTICAL -> {
                        outRect.left = DensityUtils.dpToPx(startSpacing)
                        outRect.right = DensityUtils.dpToPx(endSpacing)
                        // Uses the same half split vertically, with the last item found by count -
                        // 1.
                        outRect.top = if (childPosition == 0) DensityUtils.dpToPx(topSpacing) else DensityUtils.dpToPx(verticalSpacing) / 2
                        outRect.bottom =
                            if (childPosition == count - 1) DensityUtils.dpToPx(bottomSpacing) else DensityUtils.dpToPx(verticalSpacing) / 2
                    }
                }
            }
        }
    }

    /**
     * All spacings default to 0 and are passed through dpToPx or dpF before use. Being internal,
     * they can be set only within this module.
     */
    class Builder {
        internal var startSpacing = 0
        internal var endSpacing = 0
        internal var topSpacing = 0
        internal var bottomSpacing = 0
        internal var horizontalSpacing = 0
        internal var verticalSpacing = 0
    }
}
