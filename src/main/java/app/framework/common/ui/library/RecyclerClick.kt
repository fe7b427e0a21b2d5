package app.framework.common.ui.library

import com.facebook.appevents.j_2

class RecyclerClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Ignores its argument and always passes the literal "rv".
        j_2.D(owner.requireContext(), "rv")
    }
}
