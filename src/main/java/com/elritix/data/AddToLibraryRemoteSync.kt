/*
 * When the user id is positive, it requests getBookFolder for the book and turns that Single into
 * a Completable. Otherwise it completes at once without a network call.
 */
package com.elritix.data

import io.reactivex.Completable
import app.model.Book
import io.reactivex.CompletableSource as c_2

internal class AddToLibraryRemoteSync(private val repository: BookDataRepository, private val bookId: Int) : (Book) -> c_2 {
    // Only signed-in users sync the shelf to the server
    override fun invoke(it: Book): c_2 = if (repository.providers.getUserId() > 0) {
        repository.providers.let {
            Completable.fromSingle(
                it.remoteProvider.getBookFolder(
                    bookId,
                    0,
                    it.localProvider.getMaxOrder(it.getUserId()) + 1f, it.localProvider.getMaxOrderFile(it.getUserId()) + 1f, ""
                )
            )
        }
    } else {
        Completable.complete()
    }

}
