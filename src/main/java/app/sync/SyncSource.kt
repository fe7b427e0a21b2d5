package app.sync

import model.Book
import model.Chapter
import reactive.Single

interface SyncSource {
    /**
     * loadItems yields one Book or an error through a Single.
     */
    fun loadItems(id: Int): Single<Book>
    fun saveItems(items: List<Chapter>)
}
