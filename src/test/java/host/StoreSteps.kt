package host

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the store tests (Discover and Genres tabs, store lists, search) share: the program's start
 * up to one of its bottom tabs, a navigation link, and the screen a tap started. The screen is made
 * tall, so that a list lays out all the backend's books, not only the first screenful.
 */
object StoreSteps {

    /** The launcher as MainActivityTest starts it (privacy agreed), then a tap on the bottom tab [tabId]. */
    fun startOnTab(tabId: Int): MainActivity {
        freshDataLayer()
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        AppTestHost.idleUntil(30_000) {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            // Agreeing starts MainActivity again (singleTask: the running one gets the intent).
            shadowOf(activity).peekNextStartedActivity()
                ?.takeIf { context.packageManager.resolveActivity(it, 0)?.activityInfo?.name == MainActivity::class.java.name }
                ?.let { controller.newIntent(shadowOf(activity).nextStartedActivity) }
            activity.findViewById<View?>(tabId)?.isShown == true
        }
        activity.requireViewById<View>(tabId).performClick()
        return activity
    }

    /** The screen that `ficcaopop://navigator/[path]` opens. */
    fun <T : Activity> open(path: String): T {
        freshDataLayer()
        return AppTestHost.open("ficcaopop://navigator/$path")
    }

    /** The activity that [from] started (after a tap), built and shown as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        AppTestHost.idleUntil { intent = intent ?: shadowOf(from as ContextWrapper).nextStartedActivity; intent != null }
        val started = intent ?: error("${from.javaClass.simpleName} started nothing")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup().get()
    }

    /** The first shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps [view] as a finger would: the nearest view that takes clicks, from it up, gets the click. */
    fun tap(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The fragments of [activity], those nested in other fragments too. */
    fun fragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
        fun under(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(activity.supportFragmentManager)
    }

    private var dataLayerOf: Application? = null

    /**
     * RepositoryProvider.inject makes the data layer once per process, but a test run starts the
     * program once per test in one process, and Robolectric closes each test's databases after it:
     * the data layer is made again for this test's application (after the backend is up, so that
     * the app's base URL points at it), as a fresh start would.
     */
    private fun freshDataLayer() {
        AppTestHost.backend
        RuntimeEnvironment.setQualifiers("+h1600dp")
        val app = RuntimeEnvironment.getApplication()
        if (dataLayerOf === app) return
        RepositoryProvider::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        RepositoryProvider.inject(app)
        dataLayerOf = app
    }
}

/** The store tests' base: the backend is up before the program starts, so the app's base URL points at it. */
abstract class StoreTest {
    companion object {
        @org.junit.BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}
