package app.framework.common.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ficcaopop.com.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The start (J01-J03): the launcher activity comes up through the real MatrixApplication, the
 * privacy agreement is accepted as a user would, and then the main screen shows its bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theLauncherShowsTheMainScreenWithItsTabs() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val tabs = listOf("Library", "Discover", "Genres", "Me")

        val deadline = System.currentTimeMillis() + 15_000
        while (!texts(activity.window.decorView).containsAll(tabs) && System.currentTimeMillis() < deadline) {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            // Agreeing starts MainActivity again; being singleTask, the running one gets the intent.
            shadowOf(activity).nextStartedActivity?.let { controller.newIntent(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(tabs))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("reader.api.baseUrl", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
