package host

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.ficcaopop.com.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the account tests (log-in, the Me tab, profile, settings) share: the program's start up to
 * its Me tab, the activity a tap started, and a log-in through the app's own email-code log-in.
 */
object AccountSteps {

    /** The launcher as MainActivityTest starts it (privacy agreed), then a tap on the Me tab. */
    fun startOnMeTab(): MainActivity {
        freshDataLayer()
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        AppTestHost.idleUntil(15_000) {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            // Agreeing starts MainActivity again (singleTask: the running one gets the intent);
            // other screens started meanwhile (e.g. the login-expired alert) stay queued.
            shadowOf(activity).peekNextStartedActivity()
                ?.takeIf { context.packageManager.resolveActivity(it, 0)?.activityInfo?.name == MainActivity::class.java.name }
                ?.let { controller.newIntent(shadowOf(activity).nextStartedActivity) }
            activity.findViewById<View?>(R.id.main_bottom_nav_mine)?.isShown == true
        }
        activity.requireViewById<View>(R.id.main_bottom_nav_mine).performClick()
        check(AppTestHost.idleUntil { activity.findViewById<View?>(R.id.setting)?.isShown == true }) {
            "no Me tab: " + AppTestHost.texts(activity)
        }
        return activity
    }

    /** The activity that [from] starts next (after a tap), built and shown as the system would. */
    fun <T : Activity> next(from: Context): T = nextScreen<T>(from).get()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> nextScreen(from: Context): ActivityController<T> {
        var intent: Intent? = null
        AppTestHost.idleUntil { intent = intent ?: shadowOf(from as ContextWrapper).nextStartedActivity; intent != null }
        val started = intent ?: error("${from.javaClass.simpleName} started nothing")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup()
    }

    /** A tap as a user makes it: only on a button the screen has enabled. */
    fun tap(view: View) {
        check(view.isEnabled) { "${view.resources.getResourceEntryName(view.id)} is not enabled" }
        view.performClick()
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

    /** Logs in with an emailed code through the app's own repository (as AuthDataRepositoryTest). */
    fun logIn(email: String) {
        freshDataLayer()
        val auth = RepositoryProvider.createAuthRepository()
        val before = RepositoryProvider.getStoreStatus()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        // The app's state lives as long as the test run: wait until it follows the new account.
        check(AppTestHost.idleUntil { RepositoryProvider.getStoreStatus().let { it > 0 && it != before } })
    }

    private var dataLayerOf: Application? = null

    /**
     * RepositoryProvider.inject makes the data layer once per process, but a test run starts the
     * program once per test in one process, and the data layer of an earlier test's application
     * (its database, the stored-token observer) no longer follows this one's log-in: it is made
     * again for this test's application, as a fresh start of the program would.
     */
    private fun freshDataLayer() {
        AppTestHost.backend
        val app = RuntimeEnvironment.getApplication()
        if (dataLayerOf === app) return
        val initialized = RepositoryProvider::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        initialized.setBoolean(null, false)
        RepositoryProvider.inject(app)
        // ... and the next test's application makes its own again (a test after these finds none
        // of their state, e.g. a pop-up already shown).
        initialized.setBoolean(null, false)
        dataLayerOf = app
    }
}
