/*
 * Records a comment's like flag locally by upserting a CommentLikeEntity built from id and liked
 * through the repository's commentDao.
 */
package com.elritix.data.comment

import com.elritix.data.comment.database.AppDatabase
import io.reactivex.disposables.Disposable
import app.comment.CommentLikeEntity

internal class CommentLikeUpdater(
    private val repository: CommentDataRepository,
    private val id: Int,
    private val liked: Boolean,
) :
    (Disposable) -> Unit {
    /**
     * The Disposable argument is not used, and every invocation repeats the upsert.
     */
    override fun invoke(disposable: Disposable) {
        repository.container.localStore.commentDao().upsert(
            CommentLikeEntity(
                id,
                liked
            )
        )
    }
}
