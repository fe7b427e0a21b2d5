/*
 * Builds a CloudShelfItem entity from each cloud shelf model and hands the whole list, together
 * with the current user id, to a SyncCloudShelfTask. That task runs through runInTransaction on
 * the local provider's database, so the sync happens inside one transaction. The task fills a set
 * of Ints, and the mapper returns that set once the transaction call completes.
 */
package com.elritix.data

import app.entity.CloudShelfItem
import com.facebook.internal.f_2
import com.elritix.data.database.SyncCloudShelfTask
import com.elritix.data.network.model.CloudShelfModel
import java.util.LinkedHashSet

internal class PullCloudShelfMapper(private val repository: BookDataRepository) :
    Function1<List<CloudShelfModel>, kotlin.collections.Set<Int>> {
    override fun invoke(
        list: List<CloudShelfModel>
    ): kotlin.collections.Set<Int> {
        val local = repository.providers.localProvider

        // The arguments are positional and must follow CloudShelfItem's constructor; cover goes
        // through f_2.N only when it is present and otherwise stays null.
        val items = list.map {
            CloudShelfItem(
                it.bookId,
                it.favTime,
                it.bookName,
                it.bookUpdate,
                it.lastChapterId,
                it.lastChapterTitle,
                it.cover?.let { cover -> f_2.N(cover) },
                it.isGive,
                it.badgeText,
                it.badgeColor,
                it.bookChapters,
                it.status
            )
        }
        val userId = repository.providers.currentUserId()

        // Filled by the sync task while it runs inside the database transaction
        val set = LinkedHashSet<Int>()
        // The set is read only after this call returns, so the caller gets whatever the task added
        // during the transaction.
        local.dbHolder.database.runInTransaction(SyncCloudShelfTask(local, items, userId, set))
        return set
    }
}
