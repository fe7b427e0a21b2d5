/*
 * Hosts a LoginFragment in the content view; the companion either starts this screen or returns
 * its intent for callers that launch it themselves.
 */
package app.framework.common.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment already exists, so replacing it again would be
        // redundant.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, LoginFragment(), null)
        transaction.commit()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun createIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java)
    }
}
