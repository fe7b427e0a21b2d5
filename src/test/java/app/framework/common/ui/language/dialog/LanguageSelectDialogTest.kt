package app.framework.common.ui.language.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** J06: the Discover tab's language button; the language picked becomes the app's and home opens again. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectDialogTest : AppTest() {

    @Test
    fun pickingSpanishMakesItTheAppLanguageAndReopensHome() {
        val activity = AppTestHost.startMain().get()
        activity.findViewById<View>(R.id.img_main_language)!!.performClick()
        // DiscoverFragment shows it, inside the main screen's fragment.
        fun dialog(m: FragmentManager): Fragment? =
            m.findFragmentByTag("LanguageSelectDialog") ?: m.fragments.firstNotNullOfOrNull { dialog(it.childFragmentManager) }
        var list: RecyclerView? = null
        assertTrue(AppTestHost.idleUntil {
            list = dialog(activity.supportFragmentManager)?.view?.findViewById(R.id.language_select_list)
            (list?.childCount ?: 0) == 3
        })

        list!!.getChildAt(1).performClick()

        assertEquals(Locale("es", "es"), RepositoryProvider.userLocale)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
    }
}
