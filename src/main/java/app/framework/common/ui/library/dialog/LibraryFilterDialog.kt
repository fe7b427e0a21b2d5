/*
 * Lets the user pick a library filter, all or updated today, from a radio group in a window 64% of
 * the screen wide. The current filter arrives in the "filter_type" argument and preselects a
 * button. Later changes go to a FilterCheckedListener built with this dialog; onFilterType is a
 * callback slot the caller can set.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.DialogLibraryFilterBinding
import com.ficcaopop.com.R

class LibraryFilterDialog : ViewBindingFragment<DialogLibraryFilterBinding>() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Read lazily on first use in onViewCreated; missing arguments or key give 0, which selects
     * all.
     */
    private val filterType by lazy {
        arguments?.getInt("filter_type", defaultValue) ?: defaultValue
    }

    var onFilterType: (Int) -> Unit = {}

    /**
     * The passed tag is ignored; the dialog is always added as "LibraryFilterDialog".
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, "LibraryFilterDialog")
    }

    override fun setupViews() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLibraryFilterBinding {
        return DialogLibraryFilterBinding.bind(inflater.inflate(R.layout.dialog_library_filter, container, false))
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // E.g. a 1080 px wide screen gives a 691 px window.
        dialog?.window?.setLayout(
            (metrics.widthPixels * 0.64).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 1 selects updated today; 0 or any other value selects all.
        if (filterType == 1) {
            mBinding.dialogLibraryFilter.check(R.id.dialog_library_more_updated_today)
        } else {
            mBinding.dialogLibraryFilter.check(R.id.dialog_library_more_all)
        }
        // Attached after the initial check, so preselecting a button does not fire the listener.
        mBinding.dialogLibraryFilter.setOnCheckedChangeListener(FilterCheckedListener(this))
    }
}
