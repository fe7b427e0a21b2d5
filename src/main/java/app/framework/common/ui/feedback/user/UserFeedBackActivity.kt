/*
 * Hosts UserFeedBackFragment as the whole content of an activity that start() launches.
 */
package app.framework.common.ui.feedback.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class UserFeedBackActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, UserFeedBackActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With saved state the fragment manager has already restored the fragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, UserFeedBackFragment(), null)
        }.commit()
    }

}
