/*
 * Hosts the change-email flow: builds ChangeEmailViewModel through its Factory, scoped to this
 * activity, and shows ChangeEmailFragment as the whole content view, while onBackPressed reads and
 * rewrites the view model's emailState.
 */
package app.framework.common.ui.settings.email.changeemail

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ChangeEmailActivity : BaseActivity() {

    companion object {}

    lateinit var mViewModel: ChangeEmailViewModel

    override fun onBackPressed() {
        // Only the first step closes the screen; later steps go back to it.
        val state = mViewModel.emailState.value
        if (state == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            mViewModel.emailState.value = EmailState.INPUT_EMAIL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before any back press, as onBackPressed reads the lateinit mViewModel.
        mViewModel = ViewModelProvider(this, ChangeEmailViewModel.Factory()).get(ChangeEmailViewModel::class.java)
        supportFragmentManager.commit {
            replace(android.R.id.content, ChangeEmailFragment())
        }
    }
}
