/*
 * Callback that deletes one fixed book from the current user's shelf, first through the local
 * provider's removeBook and then through the shelf DAO. The value it receives is ignored.
 */
package com.elritix.data

internal class SingleBookShelfRemover(
    private val repository: BookShelfDataRepository,
    private val bookId: Int
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        val dataSources = repository.dataSources
        val localProvider = dataSources.localProvider
        val userId = dataSources.getUserId()
        localProvider.removeBook(userId, bookId)
        localProvider.dbHolder.database.shelfDao().deleteBook(userId, bookId)
    }
}
