package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right, starting a new row when the next child does not fit the
 * width. A click on a child goes to the item click listener with that child.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Told which child of which flow layout was clicked, and its index. */
    fun interface FlowLayoutListener {
        fun onChildClick(parent: View, child: View, index: Int)
    }

    private var itemClickListener: ((View) -> Unit)? = null

    /** The most rows shown: children past the last row are not shown (see LineLimitFlowLayout). */
    protected open val maxRows: Int get() = Int.MAX_VALUE

    fun setItemClickListener(listener: ((View) -> Unit)?) {
        itemClickListener = listener
        for (i in 0 until childCount) attachClick(getChildAt(i))
    }

    fun setItemClickListener(listener: FlowLayoutListener?) {
        setItemClickListener(listener?.let { l -> { child: View -> l.onChildClick(this, child, indexOfChild(child)) } })
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        attachClick(child)
    }

    private fun attachClick(child: View) {
        // With no item listener, a child keeps its own (a list row's tag opens that tag's list).
        val listener = itemClickListener ?: return
        child.setOnClickListener { listener(it) }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var rows = 1
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (rowWidth > 0 && rowWidth + w > available) {
                if (rows == maxRows) break
                usedHeight += rowHeight
                rows++
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = max(rowHeight, h)
            usedWidth = max(usedWidth, rowWidth)
        }
        usedHeight += rowHeight
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else usedWidth + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        var rows = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > available) {
                rows++
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            if (rows > maxRows) {
                // Past the last allowed row: laid out empty, so it does not show.
                child.layout(0, 0, 0, 0)
                continue
            }
            val left = paddingLeft + x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = max(rowHeight, h)
        }
    }
}
