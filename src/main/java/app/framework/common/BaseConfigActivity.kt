/*
 * Applies the user's locale, and a fixed 1.0 font scale when system font is turned off, to the
 * base context before attach. On every resume it warns about a wrong clock and sets up cutout and
 * status bar handling.
 */
package app.framework.common

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import app.framework.common.injection.RepositoryProvider
import android.widget.Toast
import com.ficcaopop.com.R
import statusbar.StatusBarUtils
import kotlin.math.abs

abstract class BaseConfigActivity: AppCompatActivity() {
    final override fun attachBaseContext(base: Context) {
        val locale = RepositoryProvider.userLocale
        RepositoryProvider.applyLocale()
        val configuration: Configuration = base.resources.configuration
        configuration.setLocale(locale)

        // The default of true keeps the system font scale.
        val setSystemFont = GlobalPrefs.global.getBoolean("settings_system_font", true)
        if (!setSystemFont) {
            // setFontScale 1.0 means 100%
            configuration.fontScale = 1.0F
        }
        // Updates the base resources and also attaches a configuration context, so both carry the
        // locale and scale.
        base.resources.updateConfiguration(configuration, base.resources.displayMetrics)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    override fun onResume() {
        super.onResume()

        val timeDiff: Long = RepositoryProvider.store.timeOffset()
        // abs makes an offset beyond 300 in either direction show the toast.
        if (abs(timeDiff) > 300L) {
            Toast.makeText(this, getString(R.string.error_wrong_system_time), Toast.LENGTH_SHORT).show()
        }

        StatusBarUtils.setupCutout(window)
        StatusBarUtils.setupStatusBar(window)
    }
}
