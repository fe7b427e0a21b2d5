/*
 * Hosts the wallet screen by putting a WalletFragment in the content area on creation, and offers
 * a shared launcher that starts it from any context.
 */
package app.framework.common.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class WalletActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation, so whatever fragment the restored manager
        // holds in content is replaced by a fresh WalletFragment.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                WalletFragment()
            )
            .commit()

    }

    class WalletLauncher {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, WalletActivity::class.java)
            )
        }
    }

    companion object {
        /**
         * JvmField exposes launcher as a plain static field, so Java callers can write
         * WalletActivity.launcher.start(context).
         */
        @JvmField
        val launcher = WalletLauncher()
    }

}
