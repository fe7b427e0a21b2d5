package app.framework.common.ui.settings

import android.view.View
import android.widget.ImageButton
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
 * Settings and about (J54): from the Me tab the settings screen opens, shows the image cache
 * size, its terms link opens the terms page and its back arrow closes it.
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
        val toolbar = settings.requireViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()

        assertTrue(settings.isFinishing)
    }
}
