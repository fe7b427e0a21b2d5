/*
 * Wraps a MainActivity as a no-argument callback, so callers can start AccountSettingActivity
 * without building an intent themselves.
 */
package app.framework.common.ui.main

import android.content.Intent
import app.framework.common.ui.settings.account.AccountSettingActivity

/**
 *  Opens the account settings page.
 */
internal class VisitorLoginShowAction(private val activity: MainActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.startActivity(Intent(activity, AccountSettingActivity::class.java))
    }
}
