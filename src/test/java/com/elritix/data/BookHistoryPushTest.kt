package com.elritix.data

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.reader.ReaderActivity
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading-history push: the chapter a signed-in user reads is recorded as the reader saves
 * its place (on leaving it), and BookHistoryPushWorker, enqueued then, takes it to the backend's
 * cloud history; the records the cloud took leave the local history_op table.
 */
class BookHistoryPushTest : AppTest() {

    @Test
    fun theChapterReadReachesTheCloudHistory() {
        AppTestHost.logIn("mia@reader.example")
        AppTestHost.freshWorkManager(listOf("BookHistoryPushWorker"))
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        assertEquals(0, books.getReadLog(101).blockingGet().chapterId)

        val reader = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        AppTestHost.readerPage(reader) { it.chapterItem?.index == 101002 }
        reader.onBackPressed()

        AppTestHost.awaitWork("BookHistoryPushWorker")
        assertEquals(101002, books.getReadLog(101).blockingGet().chapterId)
        assertTrue(books.getDownloadHistory().isEmpty())
    }
}
