package host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import stubs.backend.BackendServer
import java.time.Duration

/**
 * What the job tests share: one stub backend for the whole test run (the app's base URL setting
 * points at it before the Application starts), the screens a navigation link opens, and the
 * visible texts of a screen.
 */
object AppTestHost {
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("reader.api.baseUrl", it.baseUrl()) }
    }

    /** The activity that `ficcaopop://navigator/...` opens, resolved through the manifest and set up. */
    fun <T : Activity> open(link: String): T {
        backend
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse(link))
            .addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(intent, 0) ?: error("nothing opens $link")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The launcher, through the privacy agreement (accepted as a user would; agreeing starts MainActivity
     * again, and the running singleTask one gets the intent) to the main screen with its tabs.
     */
    fun startMain(): ActivityController<MainActivity> {
        backend
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val main = idleUntil(15_000) {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            shadowOf(activity).peekNextStartedActivity()
                ?.takeIf { context.packageManager.resolveActivity(it, 0)?.activityInfo?.name == MainActivity::class.java.name }
                ?.let { controller.newIntent(shadowOf(activity).nextStartedActivity) }
            activity.supportFragmentManager.findFragmentByTag("MainFragment")?.isResumed == true
        }
        check(main) { "the main screen didn't come up: ${texts(activity)}" }
        return controller
    }

    /** Runs the main looper, while replies come in on other threads, until [done] or the time is up. */
    fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible texts of the dialogs that the activity's fragments (and theirs) show. */
    fun dialogTexts(activity: FragmentActivity): List<String> {
        fun of(manager: FragmentManager): List<String> = manager.fragments.flatMap { f ->
            val window = (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window
            (window?.let { texts(it.decorView) } ?: emptyList()) + of(f.childFragmentManager)
        }
        return of(activity.supportFragmentManager)
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
