/*
 * Hosts a SettingsFragment over the activity's content area after inflating the
 * activity_mine_common layout.
 */
package app.framework.common.ui.settings

import android.os.Bundle
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class SettingsActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }
}
