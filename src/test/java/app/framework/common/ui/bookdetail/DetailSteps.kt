package app.framework.common.ui.bookdetail

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R
import host.AppTestHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the book detail tests share: book 101's detail screen, its rows, and a device online. */
object DetailSteps {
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
            found = AppTestHost.find(list, matches)
            if (found == null) list.scrollBy(0, 300)
            found != null
        }
        return found ?: error("no such row")
    }
}
