package app.sync

import app.model.Book
import app.model.Chapter
import io.reactivex.Single

interface SyncSource {
    /**
     * loadItems yields one Book or an error through a Single.
     */
    fun loadItems(id: Int): Single<Book>
    fun saveItems(items: List<Chapter>)
}
