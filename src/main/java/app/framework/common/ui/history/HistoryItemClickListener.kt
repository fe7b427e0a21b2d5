/*
 * Handles taps on history rows. While the selection bar is visible, a tap adds or removes the
 * row's book in the adapter's selection and republishes the count. Otherwise the book opens in the
 * reader, or a warning shows for sections 3 and 6.
 */
package app.framework.common.ui.history

import android.widget.Toast
import android.view.View
import androidx.core.view.isVisible
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R

class HistoryItemClickListener(
    val fragment: HistoryFragment
) : OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (fragment.mBinding.selectGroup.isVisible) {
            val itemAdapter = fragment.selectAdapter
            val item = itemAdapter.getItem(position)
            // Ids and positions change together, so both sets always hold the same number of
            // entries.
            if (item.bookId in itemAdapter.selectedBookIds) {
                itemAdapter.selectedBookIds.remove(item.bookId)
                itemAdapter.selectedPositions.remove(position)
            } else {
                itemAdapter.selectedBookIds.add(item.bookId)
                itemAdapter.selectedPositions.add(position)
            }
            // The count is the set size: with two books selected, tapping one again publishes 1.
            itemAdapter.selectedCountSubject.publish(itemAdapter.selectedBookIds.size)
            // Only this row is rebound, so its checkbox picks up the new membership.
            itemAdapter.notifyItemChanged(position)
        } else {
            // This indexes data directly, while the branch above goes through getItem.
            val item = fragment.selectAdapter.data[position]
            val id = item.bookId
            if (item.section == 3 || item.section == 6) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_warn_comic), Toast.LENGTH_SHORT).show()
            } else {
                ReaderActivity.start(fragment.requireContext(), id, source = "history")
            }
        }
    }

}
