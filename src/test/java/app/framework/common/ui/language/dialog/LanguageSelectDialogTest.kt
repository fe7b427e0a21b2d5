package app.framework.common.ui.language.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** J06: the Discover tab's language button; the language picked becomes the app's and home opens again. */
class LanguageSelectDialogTest : AppTest() {

    @Test
    fun pickingSpanishMakesItTheAppLanguageAndReopensHome() {
        val activity = AppTestHost.startMain().get()
        activity.findViewById<View>(R.id.img_main_language)!!.performClick()
        // DiscoverFragment shows it, inside the main screen's fragment.
        val list = { AppTestHost.fragments(activity).firstOrNull { it.tag == "LanguageSelectDialog" }?.view?.findViewById<RecyclerView>(R.id.language_select_list) }
        assertTrue(AppTestHost.idleUntil { list()?.childCount == 3 })

        list()!!.getChildAt(1).performClick()

        assertEquals(Locale("es", "es"), RepositoryProvider.userLocale)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
    }
}
