/*
 * Hosts a single full-screen fragment and passes it the page type from the intent extra,
 * defaulting to "bind" when the extra is absent. Back presses return the view model's state to
 * INPUT_EMAIL, and only leave the screen once that state is reached.
 */
package app.framework.common.ui.settings.email.bindemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class BindEmailOrForgotPwdActivity : BaseActivity() {
    private lateinit var viewModel: BindEmailViewModel
    private var pageType = "bind"

    companion object {
        private const val KEY_CODE_TYPE = "type_key_code_type"
    }


    override fun onBackPressed() {
        // Back leaves the screen only from the INPUT_EMAIL step; from any other state it resets
        // the flow to that step.
        if (viewModel.state.value == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            viewModel.state.value = EmailState.INPUT_EMAIL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, BindEmailViewModel.Factory()).get(
            BindEmailViewModel::class.java
        )
        pageType = intent.getStringExtra(KEY_CODE_TYPE) ?: "bind"
        // On recreation the fragment manager restores the fragment itself, so adding a new one
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = BindEmailOrForgotPwdFragment()
        fragment.arguments = Bundle().apply {
            putString(KEY_CODE_TYPE, pageType)
        }
        // Show the fragment as the activity's only content
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
