/*
 * Scrolls the shelf back to the top when tab 0 arrives and the shelf has items.
 */
package app.framework.common.ui.library

class ClickNavigationConsumer(private val owner: LibraryFragment) : (Int?) -> Unit {
    override fun invoke(tabIndex: Int?) {
        if (tabIndex == 0 && owner.mAdapter.data.isNotEmpty()) {
            owner.mBinding.shelfList.scrollToPosition(0)
        }
    }
}
