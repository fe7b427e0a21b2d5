/*
 * Places an AccountSettingFragment in the content area on first creation only, leaving restored
 * state to the fragment manager.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import app.framework.common.BaseActivity

class AccountSettingActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, AccountSettingFragment()).commit()
    }
}
