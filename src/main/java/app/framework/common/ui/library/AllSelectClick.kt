/*
 * Toggles select-all in manage mode. A checked box clears every selection. Otherwise every shelf
 * entry's book id is added, the new count is published and the whole list is redrawn.
 */
package app.framework.common.ui.library

class AllSelectClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (owner.mBinding.selectAll.isChecked) {
            // 全部取消选中
            owner.mBinding.selectAll.isChecked = false
            owner.mAdapter.clearSelection()
        } else {
            // 全部选中
            owner.mBinding.selectAll.isChecked = true
            owner.mAdapter.apply {
                selectedIds.addAll(data.map { it.bookShelf.bookId })
                selectionSubject.accept(data.size)
                notifyDataSetChanged()
            }
        }
    }
}
