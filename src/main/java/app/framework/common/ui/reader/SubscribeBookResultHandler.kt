/*
 * Handles the result of subscribing to a book. On Empty it shows loading, reloads the pending
 * chapter and queues a DownloadBookWorker for the book. On Error it stops loading and toasts the
 * mapped error message. Any other state changes nothing.
 */
package app.framework.common.ui.reader

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import worker.BackgroundWorkUtil
import group.deny.app.data.worker.DownloadBookWorker
import app.util.ErrorMessages
import android.widget.Toast
import resource.Resource
import resource.ResourceState

internal class SubscribeBookResultHandler(private val fragment: ReaderFragment) : (Resource<Boolean>) -> Unit {
  override fun invoke(it: Resource<Boolean>) {
    when {
      it.state == ResourceState.Empty -> {
        fragment.apply {
          val chapterIndex = pendingChapterIndex
          setLoading(true)
          // Reloads the chapter kept in pendingChapterIndex, passing true as the third argument
          // where ShieldHandler passes false.
          viewModel.getCurrentChapter(chapterIndex, 0L, true)

          fun downloadBook(bookId: Int) {

            val ignoreCache = false
            // With no download pending, the worker is told to subscribe only; with pendingDownload
            // true it gets subscribe_only false.
            val subscribeOnly = !pendingDownload

            val data = workDataOf("book_id" to bookId, "ignore_cache" to ignoreCache,
              "subscribe_only" to subscribeOnly)
            // Work is unique per book id string, and REPLACE cancels any queued or running work of
            // that name first. Book 42 therefore has at most one request named "42", and it is
            // also tagged "42".
            BackgroundWorkUtil.workManager
              .beginUniqueWork(bookId.toString(),
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<DownloadBookWorker>()
                .setInputData(data)
                  .addTag(bookId.toString())
                  .build())
              .enqueue()
          }

          downloadBook(bookId)
        }
      }
      it.state is ResourceState.Error -> {
        fragment.apply {
          setLoading(false)
          val error = it.state as ResourceState.Error
          val message = ErrorMessages.of(requireContext(), error.code, error.message)
          Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
      }
    }
  }
}
