/*
 * Shows a login-expired dialog with a confirm button and a cancel button, each handled by its own
 * listener. An OK activity result just finishes; any other result, and a back press, send an
 * in-app navigation intent for the home path that clears the task.
 */
package app.framework.common.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class LoginExpiredAlertActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this).apply {
            // Title is written straight into the builder's params
            setTitle(context.getText(R.string.dialog_title_login_expired))
            setMessage(R.string.dialog_text_login_expired)
            setPositiveButton(R.string.dialog_button_login_expired, LoginRedirectClickListener(this@LoginExpiredAlertActivity))
            setNegativeButton(R.string.cancel, ExitClickListener(this@LoginExpiredAlertActivity))
        }.create().apply {
            // An outside tap would close the dialog without either button running, leaving an
            // empty activity on screen.
            setCanceledOnTouchOutside(false)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK ends here quietly; any other code, a cancelled result included, falls
        // back to home.
        when (resultCode) {
            Activity.RESULT_OK -> finish()
            else -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val uri = Uri.Builder()
                .authority(getString(R.string.navigation_uri_host))
                .path("home")
                .scheme(getString(R.string.navigation_uri_scheme))
                .build()
        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK together with CLEAR_TASK drops the current back stack, so home becomes the
        // task's only screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.`package` = packageName
        startActivity(intent)
    }

    companion object {

        const val defaultCode = 0
    }
}
