package com.elritix.data

import io.reactivex.internal.operators.completable.b_2
import io.reactivex.internal.operators.completable.e_2
import app.model.Book
import io.reactivex.CompletableSource as c_2

internal class AddToLibraryRemoteSync(private val repository: BookDataRepository, private val bookId: Int) : (Book) -> c_2 {
    // Only signed-in users sync the shelf to the server
    override fun invoke(it: Book): c_2 = if (repository.providers.getUserId() > 0) {
        repository.providers.let {
            e_2(
                it.remoteProvider.getBookFolder(
                    bookId,
                    0,
                    it.localProvider.getMaxOrder(it.getUserId()) + 1f, it.localProvider.getMaxOrderFile(it.getUserId()) + 1f, ""
                )
            )
        }
    } else {
        // Taken for any user id of 0 or below.
        b_2.c
    }

}
