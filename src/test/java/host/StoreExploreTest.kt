package host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Temporary: prints what each store screen shows (helper "store" exploring; to be deleted).
@RunWith(RobolectricTestRunner::class)
class StoreExploreTest {
    companion object {
        @org.junit.BeforeClass @JvmStatic fun start() { AppTestHost.backend }
    }
    private fun dump(name: String, a: Activity) {
        AppTestHost.idleUntil(6000) { false }
        println("### $name: " + AppTestHost.texts(a))
    }

    private fun tree(v: View, d: Int = 0) {
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        val t = (v as? android.widget.TextView)?.text ?: ""
        println("TREE " + "  ".repeat(d) + v.javaClass.simpleName + " #" + name + " vis=" + v.visibility + " " + v.width + "x" + v.height + " '" + t + "'")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), d + 1)
    }

    @Test
    fun main() {
        AppTestHost.backend
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        AppTestHost.idleUntil(15000) {
            activity.findViewById<View?>(R.id.privacy_agree)?.takeIf { it.isShown }?.performClick()
            shadowOf(activity).nextStartedActivity?.let { controller.newIntent(it) }
            "Discover" in AppTestHost.texts(activity)
        }
        activity.findViewById<View>(R.id.main_bottom_nav_featured)!!.performClick()
        dump("discover", activity)
        tree(activity.findViewById(R.id.main_home_container)!!)
        activity.findViewById<View>(R.id.main_bottom_nav_genres)!!.performClick()
        dump("genres", activity)
        tree(activity.findViewById(R.id.main_home_container)!!)
    }

    @Test
    fun links() {
        for (l in listOf("channel/1", "discount/zone/1", "more/1", "recommend/1", "tagbooks?keyword=Magic", "ranking", "search", "search?keyword=lantern")) {
            try {
                val a = AppTestHost.open<Activity>("ficcaopop://navigator/$l")
                dump(l, a)
                if (System.getProperty("store.tree", "").split(",").contains(l)) tree(a.window.decorView)
            } catch (e: Throwable) {
                println("### $l FAILED: $e"); e.printStackTrace(System.out)
            }
        }
    }
}
