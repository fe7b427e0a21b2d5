package app.framework.common.ui.library.dialog

import android.widget.RadioGroup
import com.ficcaopop.com.R

/**
 * The filter choice of [LibraryFilterDialog]: "updated today" is filter 1, "all" is 0. The choice
 * goes to the dialog's callback, then the dialog closes.
 */
class FilterCheckedListener(private val dialog: LibraryFilterDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.dialog_library_more_updated_today -> dialog.onFilterType(1)
            R.id.dialog_library_more_all -> dialog.onFilterType(0)
        }
        dialog.dismiss()
    }
}
