package app.framework.common.ui.main

import android.content.Intent
import navigation.Screens

/**
 *  Opens the account settings page.
 */
internal class VisitorLoginShowAction(private val activity: MainActivity) :
    Function0<Unit> {

    /**
     * Opens AccountSettingActivity from the given activity.
     */
    override fun invoke() {
        activity.startActivity(Screens.intent(activity, Screens.ACCOUNT_SETTING))
    }
}
