package com.elritix.data

import android.app.Application
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import host.AppTestHost

/**
 * Reading-history push (BookHistoryPushWorker's job): the latest read record of each book goes
 * through Retrofit and Moshi to the backend's cloud history, and the records the cloud took leave
 * the local history_op table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookHistoryPushTest {

    @Test
    fun theLatestReadOfABookIsSavedToTheCloudAndLeavesTheLocalRecords() {
        val store = CoreStore(RuntimeEnvironment.getApplication(), ApiClient())
        val auth = AuthDataRepository(store)
        val email = "mia@reader.example"
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, backend.lastEmailCode(email)).blockingGet()
        val userId = store.localProvider.dbHolder.database.userDao().getUser()!!.userId
        val deadline = System.currentTimeMillis() + 60_000 // a safety net for a loaded machine
        while (store.getUserId() != userId && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val books = BookDataRepository(store)
        store.localProvider.saveReadRecord(userId, 101, 101001, 1000)
        store.localProvider.saveReadRecord(userId, 101, 101002, 2000)

        val history = books.getDownloadHistory()
        assertEquals(listOf(101002), history.map { it.chapterId })
        books.saveCloudHistory(history.map { "${it.bookId}_${it.chapterId}_${it.readTime}" }).blockingGet()

        assertEquals(101002, books.getReadLog(101).blockingGet().chapterId)
        val left = store.localProvider.dbHolder.database.downloadHistoryDao().getAll(userId)
        assertEquals(listOf(101001), left.map { it.chapterId })
    }

    companion object {
        private val backend get() = AppTestHost.backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }
}
