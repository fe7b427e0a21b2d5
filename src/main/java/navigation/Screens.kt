package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import urls.NavigatorName

/**
 * The screens that the start path (the base classes, the splash, the main screen and their
 * dialogs) opens, named by class as the manifest names them, so that the start compiles without
 * those screens. Each starter builds the same intent as the screen's own starter.
 */
object Screens {
    const val LOGIN = "app.framework.common.ui.login.LoginActivity"
    const val LOGIN_EXPIRED_ALERT = "app.framework.common.ui.login.LoginExpiredAlertActivity"
    const val ACCOUNT_SETTING = "app.framework.common.ui.settings.account.AccountSettingActivity"
    const val BOOK_DETAIL = "app.framework.common.ui.bookdetail.BookDetailActivity"

    /** An explicit intent for the screen of that class. */
    @JvmStatic
    fun intent(context: Context, className: String): Intent = Intent().setClassName(context, className)

    /** As LoginActivity.start. */
    @JvmStatic
    fun startLogin(context: Context) {
        context.startActivity(intent(context, LOGIN))
    }

    /** As ExternalWebActivity.start: the web screen through the navigation action, path "act". */
    @JvmStatic
    fun startWeb(context: Context, url: String) {
        val intent = Intent("elritix.intent.action.NAVIGATION").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.Builder().authority(NavigatorName.navigatorKey).scheme("ficcaopop")
                .path("act").appendQueryParameter("url", url).build()
            `package` = context.packageName
        }
        context.startActivity(intent)
    }

    /** As BookDetailActivity.navigator.start. */
    @JvmStatic
    fun startBookDetail(
        context: Context,
        bookId: String,
        source: String = "other",
        recommendId: Int = 0,
        type: String = ""
    ) {
        context.startActivity(
            intent(context, BOOK_DETAIL)
                .putExtra("book_id", bookId)
                .putExtra("source_page", source)
                .putExtra("recommend_id", recommendId)
                .putExtra("rank_type", type)
        )
    }
}
