package app.framework.common.ui.bookdetail

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R
import host.AppTestHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the book detail tests share: a signed-in reader, book 101's detail screen, its rows. */
object DetailSteps {
    /**
     * The stub backend, and a fresh start for the app: RepositoryProvider sets its stores up once a
     * process, and a test class run after another in the same JVM would find the last class's
     * stores, which no longer follow a new log-in. Called from @BeforeClass, before the app starts.
     */
    fun freshStart() {
        AppTestHost.backend
        RepositoryProvider::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    fun logIn(email: String) {
        val auth = RepositoryProvider.createAuthRepository()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        // Another test class may have signed someone in before: wait until the store follows this account.
        val user = RepositoryProvider.store.localProvider.dbHolder.database.userDao().getUser()!!
        check(user.email == email && AppTestHost.idleUntil { RepositoryProvider.getStoreStatus() == user.userId })
    }

    /** The device is online (Robolectric's network has no capabilities until a test gives some). */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The detail screen as the book's navigation link opens it, once the book has loaded. */
    fun openBook(): BookDetailActivity =
        AppTestHost.open<BookDetailActivity>("ficcaopop://navigator/novel/detail/101").also {
            check(AppTestHost.idleUntil { "The Lantern Keeper" in AppTestHost.texts(it) })
        }

    /** Scrolls the detail list until a view that [matches] is laid out, and returns it. */
    fun row(activity: Activity, matches: (View) -> Boolean): View {
        val list = activity.requireViewById<RecyclerView>(R.id.book_detail_list)
        var found: View? = null
        AppTestHost.idleUntil {
            found = find(list, matches)
            if (found == null) list.scrollBy(0, 300)
            found != null
        }
        return found ?: error("no such row")
    }

    fun find(view: View, matches: (View) -> Boolean): View? = when {
        matches(view) && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), matches) }
        else -> null
    }

    /** The activity [from] started last, set up as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
