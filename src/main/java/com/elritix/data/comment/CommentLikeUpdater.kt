package com.elritix.data.comment

import com.elritix.data.comment.database.AppDatabase
import io.reactivex.disposables.b_2
import storage.DatabaseHolder
import app.comment.CommentLikeEntity

internal class CommentLikeUpdater(
    private val repository: CommentDataRepository,
    private val id: Int,
    private val liked: Boolean,
) :
    (b_2) -> Unit {
    /**
     * Writes this comment's like state to the local database through upsert, on the calling
     * thread.
     */
    override fun invoke(disposable: b_2) {
        ((repository.container.localStore.a as DatabaseHolder).database as AppDatabase).commentDao().upsert(
            CommentLikeEntity(
                id,
                liked
            )
        )
    }
}
