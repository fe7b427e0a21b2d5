/*
 * Shows a bottom sheet of library actions: filter, sort, download list and unlocked items. The
 * "filter" and "sort" arguments only set the two summary labels. Each row tap runs its callback,
 * then dismisses. onCreateDialog applies the BottomDialog style, and onStart makes the window
 * transparent, full width and bottom-aligned.
 */
package app.framework.common.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.LibMoreLayoutBinding
import com.ficcaopop.com.R

class LibraryMoreDialog : DialogFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Created once on first access; onCreateView and onViewCreated both reach it through
     * getBinding.
     */
    private val mBinding by lazy {
        LibMoreLayoutBinding.bind(
            layoutInflater.inflate(
                R.layout.lib_more_layout,
                null,
                false
            )
        )
    }
    private val filter by lazy {
        arguments?.getInt("filter", defaultValue) ?: defaultValue
    }

    /**
     * Sort codes are 10, 11 and 12; a missing argument gives 10.
     */
    private val sort by lazy {
        arguments?.getInt("sort", 10) ?: 10
    }

    var onOpenDownLoad: () -> Unit = {}
    var onOpenUnlocked: () -> Unit = {}
    var onFilter: () -> Unit = {}
    var onSort: () -> Unit = {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getBinding().root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Both window background and decor view are cleared, so only the layout's own drawing
            // shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 1 shows updated today; the default 0 or any other value shows all.
        getBinding().filtersTypeText.text = if (filter == 1) {
            getString(R.string.library_filter_updated_today)
        } else {
            getString(R.string.library_filter_all)
        }

        // Unknown codes, e.g. 13, get the default label, like 10.
        getBinding().sortTypeText.text = when (sort) {
            10 -> getString(R.string.library_sort_default)
            11 -> getString(R.string.library_sort_recent_reading)
            12 -> getString(R.string.library_sort_time_updated)
            else -> getString(R.string.library_sort_default)
        }


        getBinding().filtersLayout.setOnClickListener {
            onFilter()
            // The callback runs first; dismissAllowingStateLoss still closes the sheet if state
            // was already saved.
            dismissAllowingStateLoss()
        }
        getBinding().sortLayout.setOnClickListener {
            onSort()
            dismissAllowingStateLoss()
        }
        getBinding().downloadListLayout.setOnClickListener {
            onOpenDownLoad()
            dismissAllowingStateLoss()
        }
        getBinding().myUnlockedLayout.setOnClickListener {
            onOpenUnlocked()
            dismissAllowingStateLoss()
        }
        // A tap on the root layout that no row handles closes the sheet with no callback.
        getBinding().rootLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return Dialog(requireContext(), R.style.BottomDialog).apply {
            setCanceledOnTouchOutside(true)
        }

    }

    fun getBinding(): LibMoreLayoutBinding = mBinding
}
