/*
 * Switches the drawer to the catalog tab. The catalog state view is shown, the bookmark view is
 * hidden, and only the contents tab is marked selected.
 */
package app.framework.common.ui.reader

import android.view.View

internal class TabContentListener(private val readerFragment: ReaderFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        readerFragment.mBinding.readerCatalogState.visibility = View.VISIBLE
        readerFragment.mBinding.bookMarkView.visibility = View.GONE
        readerFragment.mBinding.tableContent.isSelected = true
        readerFragment.mBinding.tableMark.isSelected = false
    }
}
