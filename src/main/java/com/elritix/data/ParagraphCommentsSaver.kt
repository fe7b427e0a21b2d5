package com.elritix.data

class ParagraphCommentsSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : (Map<String, Int>) -> Unit {
    override fun invoke(map: Map<String, Int>) {
        val cacheStore = repository.providers.cacheStore
        // Each save is stamped with the current time alongside the configured cacheDuration.
        cacheStore.u(
            bookId, chapterId, map,
            System.currentTimeMillis(),
            repository.providers.cacheDuration()
        )
    }
}
