/*
 * Stores the received flag as the fragment's initialLoad value.
 */
package app.framework.common.ui.library

class ClickMenuItemConsumer(private val owner: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(unit: Boolean) {
        owner.initialLoad = unit
    }
}
