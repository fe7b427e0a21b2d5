/*
 * Handles taps on a download row's cancel button. A row whose downloadState is 2 sets the shared
 * cancelState on DownloadChaptersWorkerNovelCat to 2. Any other row has its book's download
 * deleted through the fragment's view model.
 */
package app.framework.common.ui.download.manage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ficcaopop.com.R
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat

class CancelClickListener(private val fragment: ChapterDownloadManageFragment) :
    OnItemChildClickListener() {
    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.download_item_cancel -> {
                // The position indexes adapter.data directly and does not subtract the header
                // count.
                if (fragment.adapter.data[position].downloadState == 2) {
                    DownloadChaptersWorkerNovelCat.cancelState = 2
                } else {
                    fragment.viewModel.deleteDownload(fragment.adapter.data[position].bookId)
                }
            }
        }
    }
}
