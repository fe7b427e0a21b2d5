/*
 * Implements a full-screen filter panel with three rows of selectable text items: tag, status and
 * sort. setData builds each row with a leading all or default item. The click handlers keep one
 * item selected per row and record the pending pick. Submit hands the picks to onSubmitListener
 * and stores them as the applied filters. Tapping outside discards the pending picks and restores
 * the highlight of the applied ones, while show copies the applied filters back into the pending
 * picks, so the two sets stay in step.
 */
package app.framework.common.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.forEachIndexed

import app.ui.binding.FilterBinding
import app.ui.binding.FilterSearchItemBinding

import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.book.model.SearchFilter
import app.book.model.SortItem
import app.book.model.StatusItem
import app.book.model.TagItem

import elritix.io.component.widget.FlowLayout

class SearchFilterLayout(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Receives a flag that onSubmitClick always passes as true, then the tag, status and sort
     * picks; each pick is null when its row's first item is chosen.
     */
    @JvmField var onSubmitListener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)? = null

    /**
     * filters applied last; the panel goes back to them when it is closed
     */
    @JvmField var selectedTagFilter: Pair<Int, String>? = null
    @JvmField var selectedStatusFilter: Pair<Int, String>? = null
    @JvmField var selectedSortFilter: Pair<Int, String>? = null

    /**
     * keeps the pairs for the filter items the user selected in the panel,
     * updated based on user interactions with the filters
     */
    @JvmField var selectedTag: Pair<Int, String>? = null
    @JvmField var selectedStatus: Pair<Int, String>? = null
    @JvmField var selectedSort: Pair<Int, String>? = null

    /**
     * Text of the first tag and status items; resetSelection and onTagClick compare item text
     * against it.
     */
    private val mFilterAll by lazy { context.getString(R.string.search_filter_all) }
    /**
     * Text of the first sort item, compared by text in resetSelection.
     */
    private val mFilterDefault by lazy { context.getString(R.string.search_filter_default) }
    private val mLayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Set once in init; reading mBinding before that throws.
     */
    private var _binding: FilterBinding? = null

    init {
        // Inflated without attaching so it can be added as the only child and then bound.
        val root = mLayoutInflater.inflate(R.layout.search_filter_layout, this, false)
        addView(root)
        _binding = FilterBinding.bind(root)
        mBinding.filterTag.setItemClickListener { onTagClick(it) }
        mBinding.filterStatus.setItemClickListener { onStatusClick(it) }
        mBinding.filterSort.setItemClickListener { onSortClick(it) }
        mBinding.filterSubmit.setOnClickListener { onSubmitClick(it) }
        // Taps on the backdrop act as cancel.
        mBinding.rootView.setOnClickListener { onRootClick(it) }
        // An empty listener makes the inner group clickable, so taps on it are consumed there and
        // do not reach rootView and close the panel.
        mBinding.filterGroup.setOnClickListener {}
    }

    /**
     * Cancels the panel: pending picks are cleared and each row's highlight is rebuilt from the
     * applied filter by text, e.g. an applied status (3, "Ongoing") reselects the item showing
     * Ongoing and unselects the rest.
     */
    fun onRootClick(v: View) {
        selectedTag = null
        selectedStatus = null
        selectedSort = null

        // restore the selection of the filters applied last, or the first item when none is set
        mBinding.filterTag.forEachIndexed { index, child ->
            val item = child as TextView
            item.isSelected = if (selectedTagFilter == null) {
                index == 0
            } else {
                item.text == selectedTagFilter?.second
            }
        }
        mBinding.filterStatus.forEachIndexed { index, child ->
            val item = child as TextView
            item.isSelected = if (selectedStatusFilter == null) {
                index == 0
            } else {
                item.text == selectedStatusFilter?.second
            }
        }
        mBinding.filterSort.forEachIndexed { index, child ->
            val item = child as TextView
            item.isSelected = if (selectedSortFilter == null) {
                index == 0
            } else {
                item.text == selectedSortFilter?.second
            }
        }

        visibility = GONE
        // Reports the click to the analytics auto-track helper after the panel is hidden.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onSubmitClick(v: View) {
        // The listener runs before the applied filters change, so during the callback they still
        // hold the previous values.
        onSubmitListener?.invoke(true, selectedTag, selectedStatus, selectedSort)
        selectedTagFilter = selectedTag
        selectedStatusFilter = selectedStatus
        selectedSortFilter = selectedSort

        visibility = GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Toggles a tag item: tapping the selected one falls back to the all item and clears the pick;
     * tapping another selects only it and picks (0, name), since tag items carry no numeric id;
     * the all item itself yields null.
     */
    fun onTagClick(view: View) {
        // unselect other tags
        var tagFilter: Pair<Int, String>? = null
        if (view.isSelected) {
            // deselect this tag
            resetSelection(filterItems = constResetTag, updateParam = false)
        } else {
            mBinding.filterTag.deselectAll()
            view.isSelected = true
            with(view as TextView) {
                val tagName = text.toString()
                if (tagName != mFilterAll)
                    tagFilter = Pair(0, tagName)
            }
        }
        selectedTag = tagFilter
    }

    /**
     * Same toggle for status, but the id comes from the view's Int tag set in setData; id 0, the
     * all item, yields null. E.g. tapping Ongoing with tag 3 gives (3, "Ongoing"), and tapping it
     * again gives null.
     */
    fun onStatusClick(view: View) {
        var statusFilters: Pair<Int, String>? = null
        if (view.isSelected) {
            // deselect this tag
            resetSelection(filterItems = constResetStatus, updateParam = false)
        } else {
            mBinding.filterStatus.deselectAll()
            view.isSelected = true
            with(view as TextView) {
                val tagId = tag as Int
                val tagName = text.toString()
                if (tagId != 0) {
                    statusFilters = Pair(tagId, tagName)
                }
            }
        }
        selectedStatus = statusFilters
    }

    /**
     * Sort toggle; the default item has id 0 and yields null, so no sort is sent.
     */
    fun onSortClick(view: View) {
        var sortFilter: Pair<Int, String>? = null
        if (view.isSelected) {
            // deselect this tag
            resetSelection(filterItems = constResetSort, updateParam = false)
        } else {
            mBinding.filterSort.deselectAll()
            view.isSelected = true
            with(view as TextView) {
                val tagId = tag as Int
                val tagName = text.toString()
                if (tagId != 0)
                    sortFilter = Pair(tagId, tagName)
            }
        }

        selectedSort = sortFilter
    }

    /**
     * Member extension usable only inside this class; every child must be a TextView or the cast
     * throws.
     */
    fun ViewGroup.deselectAll() {
        for (childView in children) {
            (childView as TextView).isSelected = false
        }
    }

    /**
     * Shows the panel over the whole screen: the first call adds it on top of the activity's
     * content (the window of [anchor], or of this view's context); it hides itself again.
     */
    fun show(anchor: View? = null) {
        // Adds itself only once; later calls reuse the existing parent.
        if (parent == null) {
            // Falls back to casting context to Activity when there is no anchor or its root has no
            // content view; the cast throws if context is not an Activity.
            val content = anchor?.rootView?.findViewById<ViewGroup>(android.R.id.content)
                ?: (context as android.app.Activity).findViewById(android.R.id.content)
            content?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Picks start from the applied filters, which are the items shown selected.
        selectedTag = selectedTagFilter
        selectedStatus = selectedStatusFilter
        selectedSort = selectedSortFilter
        visibility = View.VISIBLE
    }

    /**
     * Selects the all or default item of the row named by filterItems and unselects the others;
     * with updateParam true it also drops that row's applied filter, with false only the display
     * changes. An unknown filterItems value changes nothing.
     */
    fun resetSelection(filterItems: Int, updateParam: Boolean) {
        var filterTagForItem: FlowLayout? = null
        when (filterItems) {
            constResetTag -> {
                if (updateParam) {
                    selectedTagFilter = null
                }
                filterTagForItem = mBinding.filterTag
            }
            constResetStatus -> {
                if (updateParam) {
                    selectedStatusFilter = null
                }
                filterTagForItem = mBinding.filterStatus
            }
            constResetSort -> {
                if (updateParam) {
                    selectedSortFilter = null
                }
                filterTagForItem = mBinding.filterSort
            }
        }
        filterTagForItem?.children?.forEach {
            val item = it as TextView
            // Matching is by text, so any item whose text equals the all or default string is
            // selected as well.
            item.isSelected = item.text == mFilterAll || item.text == mFilterDefault
        }
    }

    /**
     * Rebuilds all three rows from filterData and clears the applied filters, while pending picks
     * stay as they are until show or submit. Each row gets a selected synthetic first item, so it
     * starts in the no-filter state.
     */
    fun setData(filterData: SearchFilter) {
        selectedTagFilter = null
        selectedStatusFilter = null
        selectedSortFilter = null

        mBinding.filterTag.removeAllViews()
        filterData.tags.toMutableList().apply {
            add(0, TagItem(mFilterAll, 0))
        }.forEachIndexed { index, tagItem ->
            with(FilterSearchItemBinding.inflate(mLayoutInflater)) {
                rootView.text = tagItem.tagName
                // Tag items store their name as the view tag, unlike status and sort items, which
                // store an Int id; onTagClick reads the text instead.
                rootView.tag = tagItem.tagName
                if (index == 0)
                    rootView.isSelected = true
                mBinding.filterTag.addView(rootView)
            }
        }

        mBinding.filterStatus.removeAllViews()
        filterData.status.toMutableList().apply {
            // Id 0 marks the all item; onStatusClick turns it into a null pick.
            add(0, StatusItem(statusId = 0, statusName = mFilterAll))
        }.forEachIndexed { index, item ->
            with(FilterSearchItemBinding.inflate(mLayoutInflater)) {
                rootView.text = item.statusName
                rootView.tag = item.statusId
                if (index == 0)
                    rootView.isSelected = true
                mBinding.filterStatus.addView(rootView)
            }
        }

        mBinding.filterSort.removeAllViews()
        filterData.sort.toMutableList().apply {
            // Id 0 with an empty code marks the default sort, which onSortClick turns into a null
            // pick.
            add(0, SortItem(id = 0, code = "", name = mFilterDefault))
        }.forEachIndexed { index, item ->
            with(FilterSearchItemBinding.inflate(mLayoutInflater)) {
                // Sort items display their name.
                rootView.text = item.name
                rootView.tag = item.id
                if (index == 0)
                    rootView.isSelected = true
                mBinding.filterSort.addView(rootView)
            }
        }
    }

    fun setOnSubmitListener(listener: (Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit) {
        onSubmitListener = listener
    }

    /**
     * Non-null access to the binding, valid from init onward because _binding is never cleared.
     */
    private val mBinding
        get() = _binding!!

    companion object {
        /**
         * Matches the id 0 given to the first status and sort items.
         */
        const val NO_FILTER_ID = 0
    }
}

/**
 * Selectors passed to resetSelection to name which row to reset.
 */
private const val constResetTag = 1
private const val constResetStatus = 2
private const val constResetSort = 3
