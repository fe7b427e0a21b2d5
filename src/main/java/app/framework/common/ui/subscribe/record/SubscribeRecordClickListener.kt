/*
 * Handles taps on whole subscription rows. It reads the tapped CostBook from the fragment's
 * adapter, then either shows a toast or opens that book's detail screen tagged "unlocked".
 */
package app.framework.common.ui.subscribe.record

import android.widget.Toast

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.CostBook

class SubscribeRecordClickListener(private val fragment: SubscribeRecordFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null entry at the tapped position ends the handler without doing anything.
        val item = fragment.adapter.data[position] as CostBook? ?: return

        // Records in sections 3 and 6 only show a warning toast; every other section opens the
        // detail screen.
        if (item.section == 3 || item.section == 6) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_warn_comic), Toast.LENGTH_SHORT).show()
        } else {
            BookDetailActivity.navigator.start(fragment.requireContext(), item.bookId.toString(), "unlocked")
        }
    }
}
