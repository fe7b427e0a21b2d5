/*
 * Hosts the reading preference fragment as the whole content view, and replaces it on every
 * onCreate, including recreation from saved state.
 */
package app.framework.common.ui.reading_preference

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class ReadingPreferenceActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.commit {
            replace(android.R.id.content, ReadingPreferenceFragment())
        }
    }
}
