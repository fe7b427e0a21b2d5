/*
 * Handles a tap on the folder view's background. While the name is being edited, an empty or
 * unchanged name simply ends editing, and a blank or already used name is rejected with a toast.
 * Any other name renames the folder: the adapter's index entry moves to the new key, the rename
 * runs on the io scheduler, and the fragment, touch helper and adapter all take the new name. When
 * not editing, the tap closes the folder view and clears the current folder name.
 */
package app.framework.common.ui.library

import android.widget.Toast
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.ViewModelSignalRunnable
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * 文件夹视图背景的点击事件
 */
class FolderBackgroundClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // 点击底部背景，并且此时正在被编辑，结束编辑。
        if (owner.folderNameEditing) {
            // An empty field discards the edit. A field of only spaces is rejected in the next
            // branch instead, because trimming leaves it empty.
            if (owner.mBinding.etFolderName.text.isNullOrEmpty()) {
                // In manage mode the name view is refreshed in place; otherwise it is reset.
                if (owner.manageMode) {
                   owner.updateFolderNameView(false,false,false)
                } else {
                    owner.resetFolderNameView()
                }
                owner.folderNameEditing = false
            } else if (owner.mBinding.etFolderName.text?.trim().isNullOrEmpty()) {
                // toast提示用户
                Toast.makeText(owner.requireContext(), owner.getString(R.string.library_folder_name_empty), Toast.LENGTH_SHORT).show()
            } else {
                // 点击完成之后，修改名字
                val newFolderName = owner.mBinding.etFolderName.text.toString()
                if (owner.folderName == newFolderName) {
                    if (owner.manageMode) {
                        owner.updateFolderNameView(false,false,false)
                    } else {
                        owner.resetFolderNameView()
                    }
                    owner.folderNameEditing = false
                } else if (newFolderName in owner.folderNames) {
                    Toast.makeText(owner.requireContext(), owner.getString(R.string.library_folder_name_already_exist), Toast.LENGTH_SHORT).show()
                } else {
                    val adapter = owner.mFolderBooksAdapter
                    val oldFolderName = owner.folderName
                    // 把旧文件夹名对应的位置转移到新名字下，并通知重命名
                    val index = adapter.folderIndexes[oldFolderName]
                    // When the old name has no index, the map and notifier are left alone, but the
                    // rename below still proceeds.
                    if (index != null) {
                        adapter.folderIndexes[newFolderName] = index
                        adapter.folderName = newFolderName
                        adapter.renameNotifier.subject.onNext(Pair(newFolderName, index))
                        adapter.folderIndexes.remove(oldFolderName)
                    }
                    val viewModel = owner.libraryViewModel
                    // This is read before folderName is overwritten below, so the task receives
                    // the old name.
                    val originFolderName = owner.folderName
                    // The rename action runs on the io scheduler, and when it completes, the view
                    // model is signalled with 1.
                    val disposable = Completable.fromAction(FolderRenameTask(viewModel, newFolderName, originFolderName))
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(ViewModelSignalRunnable(viewModel, 1))
                        .subscribe()
                    viewModel.disposables.add(disposable)
                    owner.folderName = newFolderName
                    owner.cardItemTouchHelperCallback2.folderName = newFolderName
                    adapter.searchKey = newFolderName
                    // 重命名完成后，更改当前文件名字
                    owner.mBinding.etFolderName.hint = owner.folderName
                    owner.folderNameEditing = false
                    if (owner.manageMode) {
                        owner.updateFolderNameView(false,false,false)
                    } else {
                        owner.resetFolderNameView()
                    }
                }
                // These events are logged for every non-blank submit, including unchanged and
                // duplicate names.
                AnalyticsRegistry.mFbLogger.logEvent("lib_update_collection_name", null)
                AnalyticsRegistry.mAnalytics.libUpdateCollectionName()
            }
        } else {
            // 点击之后，关闭，并且重置为默认名字
            owner.mBinding.bgFolderView.isVisible = false
            owner.folderName = ""
        }
    }
}
