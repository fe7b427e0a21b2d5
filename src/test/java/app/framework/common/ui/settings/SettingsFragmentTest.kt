package app.framework.common.ui.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import urls.LegalUrls

/**
 * Settings and about: from the Me tab the settings screen opens, shows the image cache
 * size, its terms link opens the terms page, its About row opens the About page with the version
 * (whose back arrow returns to the settings) and its back arrow closes it.
 */
class SettingsFragmentTest : AppTest() {

    @Test
    fun settingsShowTheCacheOpenTheTermsAndGoBack() {
        val main = AppTestHost.meTab()
        main.requireViewById<View>(R.id.setting).performClick()
        val settings = AppTestHost.next<SettingsActivity>(main)
        assertTrue(AppTestHost.idleUntil { settings.requireViewById<android.widget.TextView>(R.id.settings_cache_size).text.endsWith("B") })

        settings.requireViewById<View>(R.id.about_terms).performClick()
        assertEquals(LegalUrls.termsUrl, shadowOf(settings).nextStartedActivity.data!!.getQueryParameter("url"))
        val back = { toolbar: Toolbar -> (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick() }
        settings.requireViewById<View>(R.id.settings_about).performClick()
        val about = { AppTestHost.fragments(settings).firstOrNull { it is SettingsFragment2 && it.isResumed } }
        assertTrue(AppTestHost.idleUntil { about()?.view?.findViewById<TextView>(R.id.about_version)?.text == "Ver 1.3.0 build 3dc31c57fb" })
        back(about()!!.requireView().requireViewById(R.id.toolbar))
        assertTrue(AppTestHost.idleUntil { about() == null } && !settings.isFinishing)
        back(settings.requireViewById(R.id.toolbar))

        assertTrue(settings.isFinishing)
    }
}
