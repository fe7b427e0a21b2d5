/*
 * Hosts the unlocked-records screen by inflating a shared layout and placing a
 * SubscribeRecordFragment over the window's content area.
 */
package app.framework.common.ui.subscribe.record

import android.os.Bundle
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class SubscribeRecordActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)

        // On recreation the fragment manager restores the earlier fragment, so replacing it again
        // would be wasted work.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, SubscribeRecordFragment(), null)
            commit()
        }
    }
}
