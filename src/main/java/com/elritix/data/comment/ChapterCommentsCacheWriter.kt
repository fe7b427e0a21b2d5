/*
 * Saves a chapter's comment models into a per-chapter store from the repository's cache manager.
 * It then records the current time under a key built from the chapter id and the user id.
 */
package com.elritix.data.comment

import com.bumptech.glide.f_2
import com.tencent.mmkv.MMKV
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.commentcache.CacheClient

internal class ChapterCommentsCacheWriter(
    private val repository: CommentDataRepository,
    private val chapterId: Int,
    private val userId: Int,
) :
    (List<CommentModel>) -> Unit {
    // Stores the chapter's end comments and the time they were fetched
    override fun invoke(comments: List<CommentModel>) {
        val cache = repository.container.cacheManager
        val now = System.currentTimeMillis()
        // The cast throws ClassCastException if the cache manager's c is not a CacheClient.
        val store = (cache.c as CacheClient).chapterStore(chapterId)
        (cache.c as CacheClient).chapterStore(chapterId)
        val json = f_2.h((cache.c as CacheClient).serializer, CommentModel::class.java, comments)
        store.j(chapterId.toString(), json)
        // With chapterId 12 and userId 7, the key is chapter:12:end_comments_time:7, so each user
        // keeps a separate time for each chapter.
        val key = "chapter:$chapterId:end_comments_time:$userId"
        MMKV.defaultMMKV().i(key, now)
    }
}
