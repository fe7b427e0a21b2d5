/*
 * Handles a chapter unlock reply, acting only when success equals 1. In that case it updates the
 * user's balance, gift balance and points, and, unless notCache is set, saves the chapter and
 * invalidates the cached chapter id key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

internal class TryUnlockChapterHandler(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : Function1<ChapterDetailNewModel, Unit> {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.success == 1) {
            // A null balance skips only the user level update; the caching step still runs.
            it.balance?.let { b ->
                repository.providers.local.updateUserLevel(
                    b.balance,
                    b.giftBalance,
                    b.points
                )
            }
            if (!notCache) {
                repository.providers.chapter
                    .saveChapter(bookId, it.chapter)
                RxStore.invalidate(
                    repository.cachedChapterIdsKey
                )
            }
        }
    }
}
