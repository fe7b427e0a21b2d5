/*
 * Adds the book given by the "book_id" input to the default library and maps any error to Failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope
import com.elritix.data.BookShelfDataRepository

class AddToBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // A missing key gives id 0, which is passed on unchanged.
        val id = inputData.getInt("book_id", 0)
        val repository = RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository
        val observable = repository.addToDefaultLibrary(id)
        if (observable.blockingGet() != null) {
            Result.Failure()
        } else Result.Success()
    }

}
