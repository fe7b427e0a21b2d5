/*
 * Hosts the rewards screen by placing a RewardsFragment in the content view. Its nested Navigation
 * builds the intent that opens the screen through the app's own navigation URI.
 */
package app.framework.common.ui.rewards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class RewardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, RewardsFragment(), null)
        transaction.commit()
    }

    class Navigation {

        fun buildIntent(context: Context): Intent {
            val uri: Uri =
                Uri.Builder().scheme(context.getString(R.string.navigation_uri_scheme))
                    .authority(context.getString(R.string.navigation_uri_host)).path("lottery")
                    .build()
            return Intent("elritix.intent.action.NAVIGATION", uri).apply {
                // Limits resolution to this app's own package.
                setPackage(context.packageName)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        }
    }

    companion object {
        val navigation = Navigation()
    }
}
