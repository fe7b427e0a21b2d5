package host

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.ficcaopop.com.R
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The host's part of starting the app, and no more: the stub backend on a free port of this machine, then
 * the launcher activity (or the screen a `ficcaopop://navigator/...` link opens, `-Dreader.open=...`)
 * through the real Application under Robolectric, following the activities it starts, and the visible
 * texts of each screen printed. Run by the README's start command; not a test (surefire doesn't pick it).
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val link = System.getProperty("reader.open").orEmpty()
        var intent: Intent? = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent("elritix.intent.action.NAVIGATION", Uri.parse(link)).addCategory(Intent.CATEGORY_DEFAULT)
        }.setPackage(context.packageName)
        var screens = 0
        var current: ActivityController<out Activity>? = null
        while (intent != null && screens++ < 6) {
            val info = context.packageManager.resolveActivity(intent, 0) ?: error("nothing opens $intent")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.activityInfo.name) as Class<out Activity>
            // A singleTask activity already on top gets the intent, as on a device.
            val controller = current?.takeIf {
                it.get().javaClass == type && info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            }?.newIntent(intent) ?: Robolectric.buildActivity(type, intent).setup()
            current = controller
            val activity = controller.get()
            settle()
            println("== ${type.name}")
            texts(activity.window.decorView).forEach { println(it) }
            intent = shadowOf(activity).nextStartedActivity
            // First start: the privacy agreement is accepted as a user would.
            if (intent == null) {
                activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.let {
                    println("(accepting the privacy agreement)")
                    it.performClick()
                    intent = shadowOf(activity).nextStartedActivity
                }
            }
        }
    }

    /** Runs the main looper while replies from the backend come in on other threads. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendServer.start(0)
            System.setProperty("reader.api.baseUrl", "http://127.0.0.1:${backend.port()}/")
            val result = JUnitCore.runClasses(StartRunner::class.java)
            result.failures.forEach { println(it.trace) }
            backend.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
