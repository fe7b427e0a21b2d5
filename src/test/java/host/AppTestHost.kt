package host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.main.MainFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import group.deny.platform_api.payment.StandInStore
import stubs.backend.BackendServer
import worker.BackgroundWorkUtil
import java.time.Duration

/**
 * The steps the job tests share: one stub backend for the test class (the app's base URL setting
 * points at it before the Application starts), the program's start to a bottom tab, the screens a
 * navigation link or a tap opens, an email log-in, taps, waits and the visible texts of a screen.
 * Each test class runs in a JVM of its own, so the app's singletons (its data layer, WorkManager)
 * start afresh with it.
 */
object AppTestHost {
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("reader.api.baseUrl", it.baseUrl()) }
    }

    /** The activity that `ficcaopop://navigator/...` opens, resolved through the manifest and set up. */
    fun <T : Activity> open(link: String): T = opened<T>(link).get()

    /** [open]'s screen under its controller, which can recreate it as the system does (a turn of the screen). */
    fun <T : Activity> opened(link: String): ActivityController<T> {
        backend
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse(link))
            .addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(intent, 0) ?: error("nothing opens $link")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<T>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The launcher, through the privacy agreement (accepted as a user would; agreeing starts MainActivity
     * again, and the running singleTask one gets the intent) to the main screen with its tabs; with
     * [tab] (a bottom tab's id) that tab tapped, until its page shows. Other screens started meanwhile
     * (e.g. the login-expired alert) stay queued.
     */
    @JvmOverloads
    fun startMain(tab: Int = 0): ActivityController<MainActivity> {
        backend
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val main = { activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment? }
        check(idleUntil {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            shadowOf(activity).peekNextStartedActivity()
                ?.takeIf { context.packageManager.resolveActivity(it, 0)?.activityInfo?.name == MainActivity::class.java.name }
                ?.let { controller.newIntent(shadowOf(activity).nextStartedActivity) }
            main()?.isResumed == true
        }) { "the main screen didn't come up: ${texts(activity)}" }
        if (tab != 0) {
            activity.requireViewById<View>(tab).performClick()
            val page = main()!!.let { it.tags[it.tabMenuIds.indexOf(tab)] }
            check(idleUntil { main()!!.childFragmentManager.findFragmentByTag(page)?.view?.isShown == true }) {
                "no $page tab: ${texts(activity)}"
            }
        }
        return controller
    }

    /** The activity of type [T] that [from] started (after a tap), built and shown as the system would. */
    inline fun <reified T : Activity> next(from: Context): T = started(from, T::class.java).get()

    /**
     * The started screen of [type] (any screen for Activity), set up. Started screens are handed out
     * last started first, and the program may start others meanwhile (e.g. a login-expired alert
     * after a refused request): those are passed over, as a user passes over a screen that isn't
     * the one the tap opened.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> started(from: Context, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        var name: String? = null
        idleUntil {
            while (intent == null) {
                val next = shadowOf(from as ContextWrapper).nextStartedActivity ?: break
                name = next.component?.className ?: from.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                if (type == Activity::class.java || name == type.name) intent = next
            }
            intent != null
        }
        val started = intent ?: error("${from.javaClass.simpleName} started no ${type.simpleName}")
        return Robolectric.buildActivity(Class.forName(name!!) as Class<T>, started).setup()
    }

    /**
     * Logs [email] in with an emailed code through the app's own repository (as the email log-in does),
     * and waits until the app's requests carry this account.
     */
    fun logIn(email: String) {
        val auth = RepositoryProvider.createAuthRepository()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, backend.lastEmailCode(email)).blockingGet()
        val user = RepositoryProvider.store.localProvider.dbHolder.database.userDao().getUser()!!
        check(user.email == email && idleUntil { RepositoryProvider.getStoreStatus() == user.userId }) { "$email isn't logged in" }
    }

    /** [email] logged in (without it, a visitor), the program started to its Me tab. */
    fun meTab(email: String? = null): MainActivity {
        email?.let(::logIn)
        return startMain(R.id.main_bottom_nav_mine).get()
    }

    /** [email] logged in, the program started with only the named [work] running (see freshWorkManager). */
    fun startWith(email: String, vararg work: String) {
        logIn(email)
        freshWorkManager(work.toList())
        startMain()
    }

    /**
     * What Facebook's own login screen (started for a result by the Facebook SDK from [activity])
     * hands back when the user accepts: an access token for the permissions asked for.
     */
    fun facebookAccepts(activity: Activity, token: String) {
        val facebook = shadowOf(activity).nextStartedActivityForResult.intent
        val request = facebook.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(token, request.applicationId, "fb-$token", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken)))
    }

    /**
     * What Google's sign-in screen (started for a result by Google Sign-In from [activity]) hands back
     * when the user picks an account: the account, with a server auth code [code] for the app's backend
     * (made from the JSON form in which the library itself keeps a signed-in account).
     */
    fun googleAccepts(activity: Activity, code: String) {
        val google = shadowOf(activity).nextStartedActivityForResult.intent
        val account = GoogleSignInAccount.zab(JSONObject().put("id", "g-$code").put("serverAuthCode", code)
            .put("expirationTime", "0").put("obfuscatedIdentifier", "g-$code").put("grantedScopes", JSONArray(listOf("email"))).toString())
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /**
     * Runs the main looper, while replies come in on other threads, until [done] or the time is up.
     * The time is only a safety net, three minutes, so that a machine loaded with other JVMs never runs out of it.
     */
    fun idleUntil(millis: Long = 180_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            if (done()) return true // what is seen done counts, even if it changes again at once
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * A tap as a user makes it, on [view] or (with [text]) on the shown text of that under [view]: the
     * nearest view that takes clicks, from there up, gets it, and only if the screen has it enabled.
     */
    fun tap(view: View, text: String? = null) {
        val target = if (text == null) view else find(view) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" shown")
        val v = generateSequence(target) { it.parent as? View }.first { it.hasOnClickListeners() }
        check(v.isEnabled) { "$v is not enabled" }
        v.performClick()
    }

    /** The first shown view under [view] (or itself) that [matches]. */
    fun find(view: View, matches: (View) -> Boolean): View? = when {
        matches(view) && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), matches) }
        else -> null
    }

    /** The fragments of [activity], those nested in other fragments too. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun under(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(activity.supportFragmentManager)
    }

    /** The shown dialog that [matches], the latest such (the backend's store pop-up may show on any screen at any time). */
    fun dialog(matches: (Dialog) -> Boolean): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && matches(it) }

    /** The activity that [dialog] shows on. */
    fun ownerOf(dialog: Dialog): Activity? =
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible texts of the dialogs that the activity's fragments (and theirs) show. */
    fun dialogTexts(activity: FragmentActivity): List<String> = fragments(activity).flatMap { f ->
        (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.let { texts(it.decorView) } ?: emptyList()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The window of the dialog that a [T] of [activity] (or of its fragments) shows. */
    inline fun <reified T : DialogFragment> dialogOf(activity: FragmentActivity): View? =
        fragments(activity).filterIsInstance<T>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** A finger lifted at ([x], [y]) of [view], which the reader's page takes as a tap. */
    fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The reader's page, once [ready]: the host draws no frames, so it is drawn (and lays out its buttons) on each look. */
    fun readerPage(reader: Activity, ready: (BookPageView2) -> Boolean): BookPageView2 {
        val page = reader.requireViewById<BookPageView2>(R.id.reader_page_view)
        check(idleUntil { page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888))); ready(page) }) { "page not ready" }
        return page
    }

    /**
     * WorkManager as the app's own process has it: its own instance over this test's application, in
     * the main process, which a device names after the package (Robolectric leaves the name null, and
     * WorkManager then runs no work here). With [only], only the workers so named run; any other work
     * the program enqueues fails at once, so that it can't act on the screens under test. Its work is
     * kept in a database of its own: the instance the Application made is in the main process too, and
     * over a shared one its scheduler would also start this instance's work (with the real workers,
     * e.g. the first-run shelf).
     */
    fun freshWorkManager(only: List<String>? = null) {
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.processName = context.packageName
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, className: String, params: WorkerParameters) =
                if (only == null || className.substringAfterLast('.') in only) null else Skipped(context, params)
        }
        val config = Configuration.Builder().setWorkerFactory(factory).build()
        val manager = WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true)
        WorkManagerImpl.setDelegate(manager)
        BackgroundWorkUtil.workManager = manager
    }

    /** Waits for the named work to succeed, and none of it to be left running. */
    fun awaitWork(name: String) = check(idleUntil {
        BackgroundWorkUtil.workManager.getWorkInfosByTag("group.deny.app.data.worker.$name").get()
            .let { it.any { work -> work.state == WorkInfo.State.SUCCEEDED } && it.all { work -> work.state.isFinished } }
    }) { "$name didn't succeed" }

    class Skipped(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.failure()
    }
}

/**
 * The job tests' base: the backend is up before the program starts, so that the app's base URL points at
 * it. Each test starts the program afresh (Robolectric makes a new Application), but the data layer is
 * made once a JVM (RepositoryProvider.inject), and the earlier test's (its closed database, its stored
 * token's observer) doesn't follow this one's: after each test the next Application is let make its own.
 * Its runner is its subclasses' too (RunWith is inherited).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun freshDataLayer() {
        RepositoryProvider::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        StandInStore.purchaseAnswer = null // a store a test set to paid answers unpaid again
        System.clearProperty("robolectric.validateReceiverExportFlags") // receivers' export flags are checked only where a test asks
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}

/** The store tests' base: the screen is tall, so that a list lays out all the backend's books, not only the first screenful. */
@Config(qualifiers = "+h1600dp")
abstract class StoreTest : AppTest() {
    /** The screen [link] opens, once it shows all of [shown], and not [hidden]. */
    fun <T : Activity> shows(link: String, shown: List<String>, hidden: String): T = AppTestHost.open<T>(link).also {
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(it).containsAll(shown) })
        assertFalse(hidden in AppTestHost.texts(it))
    }
}
