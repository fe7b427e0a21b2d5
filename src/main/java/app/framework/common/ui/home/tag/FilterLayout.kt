/*
 * Shows a full-screen filter panel with two chip groups, status and sort. Both groups are built
 * from a SearchFilter by setData, and each starts with an "all" or "default" chip whose id is 0.
 * Tapping a chip changes only the pending choice. Submit copies the pending choices into the
 * selected ones, works out whether the filter changed, calls submitListener and hides the panel.
 * Tapping the background outside the panel goes back to the selected choices and hides it. setData
 * must run before chips exist, and show attaches the panel the first time it is called.
 */
package app.framework.common.ui.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children

import app.book.model.SearchFilter
import app.book.model.SortItem
import app.book.model.StatusItem
import app.ui.binding.FilterBinding
import app.ui.binding.FilterSearchItemBinding

import com.ficcaopop.com.R

import elritix.io.component.widget.FlowLayout

class FilterLayout(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        /**
         * Matches the id 0 that setData gives to the leading "all" and "default" chips, so picking
         * one of them leaves the pending value null.
         */
        const val FILTER_ID_NONE = 0
    }

    private val mFilterAll by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault by lazy { context.getString(R.string.search_filter_default) }
    private val mLayoutInflater by lazy { LayoutInflater.from(context) }

    private var binding: FilterBinding? = null

    /**
     * Throws if binding is null. The init block sets it, so it is valid after construction.
     */
    private val mBinding get() = binding!!

    // 已选中
    var selectedStatus: Pair<Int, String>? = null
    /**
     * Each pair holds a chip's id (its view tag) and its text. The comparisons at submit and reset
     * use only the text.
     */
    var selectedSort: Pair<Int, String>? = null

    // 待选中
    var pendingStatus: Pair<Int, String>? = null
    var pendingSort: Pair<Int, String>? = null

    /**
     * Used at submit as the reference for filterChanged. onResetClick sets it to null.
     */
    var appliedFilter: Pair<Int, String>? = null

    /**
     * setData sets it to null, and it is handed to submitListener as it stands.
     */
    var pendingSelection: Pair<Int, String>? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this FrameLayout's child.
        val view = mLayoutInflater.inflate(R.layout.filter_layout, this, false)
        addView(view)

        binding = FilterBinding.bind(view).apply {
            // Tapping the chip that is already selected runs updateSelection(2, false). That
            // selects the "all" chip again without touching the stored choices, and pendingStatus
            // becomes null. Any other tap selects only that chip.
            filterStatus.setItemClickListener { v ->
                pendingStatus = if (v.isSelected) { // aleady selected.clicked to unselect
                    updateSelection(2, false)
                    null
                } else {
                    mBinding.filterStatus.clearSelection()
                    v.isSelected = true
                    (v as TextView).let {
                        // setData stores an Int in each chip's tag; any other tag here makes the
                        // cast throw.
                        when (val id = it.tag as Int) {
                            FILTER_ID_NONE -> {
                                null
                            }
                            else -> {
                                id to it.text.toString()
                            }
                        }
                    }
                }
            }

            // Same handling as the status group, for the sort group (type 3).
            filterSort.setItemClickListener { v ->
                pendingSort = if (v.isSelected) { // aleady selected.clicked to unselect
                    updateSelection(3, false)
                    null
                } else {
                    mBinding.filterSort.clearSelection()
                    v.isSelected = true
                    (v as TextView).let {
                        when (val id = it.tag as Int) {
                            FILTER_ID_NONE -> {
                                null
                            }
                            else -> {
                                id to it.text.toString()
                            }
                        }
                    }
                }
            }

            filterSubmit.setOnClickListener {
                // Compares the pending choices with the ones from the last submit before they are
                // replaced, so clearing a filter (the All or Default chip) also counts as a change.
                val choicesChanged = pendingStatus?.second != selectedStatus?.second ||
                    pendingSort?.second != selectedSort?.second
                selectedStatus = pendingStatus
                selectedSort = pendingSort
                // True when the status or sort text differs from appliedFilter's text, or when
                // choicesChanged. For example, with appliedFilter null and nothing chosen, all
                // texts are null and the result is false; choosing a status makes it true.
                val filterChanged = selectedStatus?.second != appliedFilter?.second ||
                    choicesChanged ||
                    selectedSort?.second != appliedFilter?.second
                // A null status or sort means the "all" or "default" chip is the choice.
                submitListener?.invoke(filterChanged, pendingSelection, selectedStatus, selectedSort)
                visibility = View.GONE
            }
            // The root fills the screen, so a tap outside the panel discards the pending choices.
            root.setOnClickListener {
                onResetClick(it)
            }
            // The empty listener makes the panel clickable. Taps on its background are then
            // consumed there and do not reach the root's reset handler.
            filterGroup.setOnClickListener {
            }
        }
    }

    /**
     * Assumes every child is a TextView; any other child throws on the cast.
     */
    fun ViewGroup.clearSelection() {
        children.forEach {
            (it as TextView).isSelected = false
        }
    }

    /**
     * type 2 is the status group and 3 is the sort group; any other value changes nothing. With
     * searchIfNeeded true, that group's selected and pending choices are also cleared.
     */
    fun updateSelection(type: Int, searchIfNeeded: Boolean) {
        val group: FlowLayout? = when (type) {
            3 -> {
                if (searchIfNeeded) {
                    selectedSort = null
                    pendingSort = null
                }
                mBinding.filterSort
            }
            2 -> {
                if (searchIfNeeded) {
                    selectedStatus = null
                    pendingStatus = null
                }
                mBinding.filterStatus
            }
            else -> null
        }
        group?.children?.forEach { child ->
            child as TextView
            // Matches by text, so a data chip whose name equals the "all" or "default" label is
            // also selected.
            child.isSelected = child.text == mFilterAll || child.text == mFilterDefault
        }
    }

    var submitListener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)? = null

    /**
     * Shows the panel over the whole screen: the first call adds it on top of the activity's
     * content (the window of [anchor], or of this view's context); it hides itself again.
     */
    fun show(anchor: View? = null) {
        // Only the first call attaches the panel; later calls just make it visible again. The
        // fallback casts context to Activity, which throws if the context is not an Activity.
        if (parent == null) {
            val content = anchor?.rootView?.findViewById<ViewGroup>(android.R.id.content)
                ?: (context as android.app.Activity).findViewById(android.R.id.content)
            content?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        visibility = View.VISIBLE
    }

    fun setOnSubmitListener(listener: (Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit) {
        submitListener = listener
    }

    /**
     * Rebuilds both groups and clears pendingSelection and the selected choices; pendingStatus and
     * pendingSort are not reset here.
     */
    fun setData(filterData: SearchFilter) {
        pendingSelection = null
        selectedStatus = null
        selectedSort = null

        mBinding.filterStatus.removeAllViews()
        filterData.status.toMutableList().apply {
            // toMutableList works on a copy, so filterData.status is not changed by adding the
            // "all" chip with id 0.
            add(0, StatusItem(0, mFilterAll))
        }.forEachIndexed { index, statusItem ->
            FilterSearchItemBinding.inflate(mLayoutInflater).run {
                rootView.text = statusItem.statusName
                rootView.tag = statusItem.statusId
                // The first chip starts selected, matching the null selection set above.
                if (index == 0) {
                    rootView.isSelected = true
                }
                mBinding.filterStatus.addView(rootView)
            }
        }

        mBinding.filterSort.removeAllViews()
        filterData.sort.toMutableList().apply {
            add(0, SortItem(0, mFilterDefault, mFilterDefault))
        }.forEachIndexed { index, sortItem ->
            FilterSearchItemBinding.inflate(mLayoutInflater).run {
                rootView.text = sortItem.name
                rootView.tag = sortItem.id
                if (index == 0) {
                    rootView.isSelected = true
                }
                mBinding.filterSort.addView(rootView)
            }
        }
    }

    // Discards the pending choices, shows the selected ones again and hides the layout.
    fun onResetClick(v: View) {
        appliedFilter = null
        pendingStatus = selectedStatus
        pendingSort = selectedSort

        mBinding.filterStatus.children.forEachIndexed { index, it ->
            it as TextView
            // Selects the chip whose text equals the last submitted choice. If nothing was
            // submitted, it selects the first chip.
            it.isSelected = selectedStatus?.run { it.text == second }
                ?: (index == 0)
        }

        mBinding.filterSort.children.forEachIndexed { index, it ->
            it as TextView
            it.isSelected = selectedSort?.run { it.text == second }
                ?: (index == 0)
        }

        visibility = View.GONE
    }
}
