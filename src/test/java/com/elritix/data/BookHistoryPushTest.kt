package com.elritix.data

import app.framework.common.injection.RepositoryProvider
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Reading-history push (BookHistoryPushWorker's job): the latest read record of each book goes
 * through Retrofit and Moshi to the backend's cloud history, and the records the cloud took leave
 * the local history_op table.
 */
class BookHistoryPushTest : AppTest() {

    @Test
    fun theLatestReadOfABookIsSavedToTheCloudAndLeavesTheLocalRecords() {
        AppTestHost.logIn("mia@reader.example")
        val userId = RepositoryProvider.getStoreStatus()
        val local = RepositoryProvider.store.localProvider
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        local.saveReadRecord(userId, 101, 101001, 1000)
        local.saveReadRecord(userId, 101, 101002, 2000)

        val history = books.getDownloadHistory()
        assertEquals(listOf(101002), history.map { it.chapterId })
        books.saveCloudHistory(history.map { "${it.bookId}_${it.chapterId}_${it.readTime}" }).blockingGet()

        assertEquals(101002, books.getReadLog(101).blockingGet().chapterId)
        assertEquals(listOf(101001), local.dbHolder.database.downloadHistoryDao().getAll(userId).map { it.chapterId })
    }
}
