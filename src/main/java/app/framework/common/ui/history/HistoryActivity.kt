/*
 * Shows HistoryFragment as the activity's whole content by putting a new instance in
 * android.R.id.content on every onCreate, including recreation.
 */
package app.framework.common.ui.history

import android.os.Bundle
import app.framework.common.BaseActivity

class HistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction()
                .apply {
                    replace(android.R.id.content, HistoryFragment.newInstance())
                    commit()
                }
    }

    companion object
}
