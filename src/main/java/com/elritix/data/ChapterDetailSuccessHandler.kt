/*
 * Turns a chapter-detail response into a result or an error. On success it updates the user's coin
 * and premium levels, but only for VIP chapters. It then caches the chapter and invalidates the
 * cached-chapter-ID key, returning Unit. On failure it always applies any balance first. With
 * shielding on and code 9008 or 9006, it caches the chapter and returns the model. Otherwise it
 * throws ResolvedErrorException.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

class ChapterDetailSuccessHandler(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int,
) : (ChapterDetailNewModel) -> Any {
    override fun invoke(it: ChapterDetailNewModel): Any =
        if (it.success == 1) {
            // On success the balance is written only when vip equals 1; a null balance skips the
            // update.
            if (it.chapter.vip == 1) {
                it.balance?.run {
                    repository.providers.localProvider.updateUserLevel(
                        coin,
                        premium,
                        dedicatedPremium
                    )
                }
            }
            repository.cacheChapter(
                bookId,
                it.chapter
            )
            // The invalidation runs after cacheChapter, so it always follows the write.
            RxStore.invalidate(repository.cachedChapterIdsKey)
            // Unit marks a plain success, which lets callers tell it apart from the shielded case,
            // where the model itself is returned.
            Unit
        } else {
            // On failure the balance is applied whatever the chapter's VIP flag.
            it.balance?.run {
                repository.providers.localProvider.updateUserLevel(
                    coin,
                    premium,
                    dedicatedPremium
                )
            }
            // With shielding on, these codes still carry a chapter that gets cached
            if (shield && (it.code == 9008 || it.code == 9006)) {
                repository.cacheChapter(
                    bookId,
                    it.chapter
                )
                RxStore.invalidate(repository.cachedChapterIdsKey)
                it
            } else {
                throw ResolvedErrorException(
                    it.code,
                    it.desc
                )
            }
        }
}
