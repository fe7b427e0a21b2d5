package app.framework.common.ui.reader

import android.view.View
import app.framework.common.service.ReadingAnalysisService
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Reading-time report: when a signed-in reader leaves the reader, the time read goes to
 * ReadingAnalysisService, which reports it to the backend's reading count; back in the reader, the
 * reward of the reading task shows, and its claim is credited.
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

        // The reader came to the front twelve minutes ago.
        fragment.lastReadTime = System.currentTimeMillis() - 12 * 60_000
        reader.pause().stop()
        val report = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ReadingAnalysisService::class.java.name }
        Robolectric.buildService(ReadingAnalysisService::class.java, report).create().startCommand(0, 1)

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.readingMinutes(email) == 12 })

        // Back in the reader, its own report finds the ten-minute task done: the notice's button claims
        // the reward (30 bonus coins become 40).
        val again = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101001")
        val notice = { again.window.decorView.findViewById<View>(R.id.notifier_container) }
        assertTrue(AppTestHost.idleUntil { notice()?.let { it.isShown && it.translationY == 0f } == true })
        notice()!!.requireViewById<View>(R.id.button).performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.wallet(email)!![1] == 40 })
    }
}
