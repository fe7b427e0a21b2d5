/*
 * Shows a short toast with the fixed text "rv" on each tap.
 */
package app.framework.common.ui.library

import android.widget.Toast

class RecyclerClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Toast.makeText(owner.requireContext(), "rv", Toast.LENGTH_SHORT).show()
    }
}
