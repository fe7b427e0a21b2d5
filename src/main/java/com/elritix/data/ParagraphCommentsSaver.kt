package com.elritix.data

class ParagraphCommentsSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : (Map<String, Int>) -> Unit {
    override fun invoke(map: Map<String, Int>) {
        val cacheStore = repository.providers.cache
        // Each save is stamped with the current time, per user.
        cacheStore.u(
            bookId, chapterId, map,
            System.currentTimeMillis(),
            repository.providers.currentUserId()
        )
    }
}
