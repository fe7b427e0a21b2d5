/*
 * Completable step that reports a newly added book to the server for signed-in users and completes
 * at once for everyone else. The Book argument is ignored; bookId and folderName come from the
 * constructor.
 */
package com.elritix.data

import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.model.Book

internal class LibraryCloudSync(
    private val repository: BookShelfDataRepository,
    private val bookId: Int,
    private val folderName: String
) : (Book) -> CompletableSource {
    override fun invoke(it: Book): CompletableSource {
        val dataSources = repository.dataSources
        // User ids of zero or below skip the request. Otherwise the order values sent are one past
        // the current maxima, e.g. 7.0 becomes 8.0, and the Single's result is discarded.
        return if (dataSources.getUserId() > 0) {
            Completable.fromSingle(
                dataSources.remoteProvider.getBookFolder(
                    bookId,
                    0,
                    dataSources.localProvider.getMaxOrder(dataSources.getUserId()) + 1f,
                    dataSources.localProvider.getMaxOrderFile(dataSources.getUserId()) + 1f,
                    folderName
                )
            )
        } else {
            Completable.complete()
        }
    }
}
