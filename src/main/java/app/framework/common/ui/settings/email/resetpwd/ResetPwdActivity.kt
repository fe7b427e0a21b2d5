/*
 * Hosts the reset-password flow: builds ResetPwdViewModel through its Factory, scoped to this
 * activity, and shows ResetPwdFragment as the full content view; onBackPressed reads emailState
 * and resets it through setEmailState.
 */
package app.framework.common.ui.settings.email.resetpwd

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ResetPwdActivity : BaseActivity() {

    lateinit var mViewModel: ResetPwdViewModel

    override fun onBackPressed() {
        // Only the first step closes the screen; later steps go back to it.
        val state = mViewModel.emailState.value
        // A null state is not INPUT_EMAIL, so it resets the step instead of closing.
        if (state == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            mViewModel.setEmailState(EmailState.INPUT_EMAIL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before any back press, as onBackPressed reads the lateinit mViewModel.
        mViewModel = ViewModelProvider(this, ResetPwdViewModel.Factory()).get(ResetPwdViewModel::class.java)
        supportFragmentManager.commit {
            replace(android.R.id.content, ResetPwdFragment())
        }
    }
}
