package app.framework.common.ui.reader

import app.framework.common.service.ReadingAnalysisService
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Reading-time report (J39): when a signed-in reader leaves the reader, the time read goes to
 * ReadingAnalysisService, which reports it to the backend's reading count.
 */
class ReadingTimeReportTest : AppTest() {

    @Test
    fun leavingTheReaderReportsTheTimeRead() {
        val app = RuntimeEnvironment.getApplication()
        val email = "reading-time@reader.example"
        AppTestHost.logIn(email)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivity.createIntent(app, 101, 101001, "details", null)).setup()
        val fragment = reader.get().supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        assertTrue(AppTestHost.idleUntil { fragment.hasContent() })

        // The reader came to the front three minutes ago.
        fragment.lastReadTime = System.currentTimeMillis() - 3 * 60_000
        reader.pause().stop()
        val report = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ReadingAnalysisService::class.java.name }
        Robolectric.buildService(ReadingAnalysisService::class.java, report).create().startCommand(0, 1)

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.readingMinutes(email) == 3 })
    }
}
