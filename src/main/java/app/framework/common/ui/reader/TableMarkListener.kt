/*
 * Switches the drawer to the bookmark tab. The bookmark view is shown, the catalog state view is
 * hidden, and only the mark tab is marked selected.
 */
package app.framework.common.ui.reader

import android.view.View

internal class TableMarkListener(private val readerFragment: ReaderFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        readerFragment.mBinding.readerCatalogState.visibility = View.GONE
        readerFragment.mBinding.bookMarkView.visibility = View.VISIBLE
        readerFragment.mBinding.tableContent.isSelected = false
        readerFragment.mBinding.tableMark.isSelected = true
    }
}
