/*
 * Lets the user pick a library sort order in a small dialog. The sort type passed in the arguments
 * preselects one of three radio options, and later changes go to a DialogCheckedChangeListener.
 * The width is set in onResume to 64 percent of the screen. onSortTypeChanged defaults to a no-op
 * until the host sets it.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.comment.dialog.DialogCheckedChangeListener
import app.ui.binding.SortDialogBinding
import com.ficcaopop.com.R

class LibrarySortDialog : ViewBindingFragment<SortDialogBinding>() {
    /**
     * Read lazily from the "SORT_type" argument; missing arguments or a missing key give 10, which
     * selects the default option.
     */
    private val sortType : Int by lazy {
        arguments?.getInt("SORT_type", 10) ?: 10
    }
    /**
     * The no-op default lets a sort change arrive safely even if the host never set this.
     */
    var onSortTypeChanged: (Int) -> Unit = {}

    companion object {
        // Read by DialogCheckedChangeListener before it hands on the chosen sort.
        const val INIT_FLAG = 10
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SortDialogBinding =
        SortDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_library_sort,
                container,
                false
            )
        )

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // On a 1080-pixel-wide screen, 1080 × 0.64 = 691.2, which truncates to 691 pixels.
        dialog?.window?.setLayout((metrics.widthPixels * 0.64).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, 12 checks "time updated" and 11 checks "recent reading". Checking before
        // the listener is attached means the preselection fires no change.
        when (sortType) {
            11 -> mBinding.sortGroup.check(R.id.dialog_library_more_recent_reading)
            12 -> mBinding.sortGroup.check(R.id.dialog_library_more_time_updated)
            else -> mBinding.sortGroup.check(R.id.dialog_library_more_default)
        }
        mBinding.sortGroup.setOnCheckedChangeListener(DialogCheckedChangeListener(this, 1))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The caller's tag is ignored; every instance is added as "LibrarySortDialog".
        super.show(manager, "LibrarySortDialog")
    }

    override fun setupViews() {
    }

}
