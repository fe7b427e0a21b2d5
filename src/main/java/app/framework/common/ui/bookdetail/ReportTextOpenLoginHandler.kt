/*
 * If the user is logged in, closes the fragment's current infringement dialog and routes the url
 * with the "details" tag. Otherwise it starts the login screen and leaves the dialog open. Both
 * branches take their context from the passed dialog, so that dialog must still be attached when
 * this is invoked.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import navigation.UrlRouter

/**
 * 如果已经登录就打开链接，否则打开登录页面
 */
class ReportTextOpenLoginHandler(
    private val fragment: BookDetailFragment,
    private val dialog: BookInfringementReportDialog
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (RepositoryProvider.isLoggedIn()) {
            fragment.infringementReportDialog?.dismiss()
            UrlRouter().openUrl(dialog.requireContext(), url, "details")
        } else {
            LoginActivity.start(dialog.requireContext())
        }
    }
}
