/*
 * Shows one ExternalWebFragment full-screen, built from a page URL and two of that URL's query
 * parameters. The URL comes from the "url" query parameter of the intent's data URI, or from a
 * "url" extra when there is no data. start builds such a data URI under a custom action and limits
 * the intent to this app's package. Activity results are forwarded to the fragment, which is found
 * by its tag.
 */
package app.framework.common.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.framework.common.BaseActivity

import urls.NavigatorName

class ExternalWebActivity : BaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tag must match the one used in onCreate's replace, or results are silently dropped.
        supportFragmentManager.findFragmentByTag("ExternalWebFragment")?.let {
            if (it is ExternalWebFragment)
                it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If data is present but has no url parameter, the result is "" and the extra is not
        // consulted.
        val url =
                intent.data?.let { it.getQueryParameter("url") ?: "" } ?: intent.getStringExtra("url") ?: ""
        // Only titlebar=hide hides the title bar; a missing or other value shows it.
        val titlebar = Uri.parse(url).getQueryParameter("titlebar")
        // A missing source_book_id becomes "0".
        val sourceBookId = Uri.parse(url).getQueryParameter("source_book_id") ?: "0"
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                ExternalWebFragment.newInstance(url, titlebar != "hide", sourceBookId = sourceBookId),
                "ExternalWebFragment"
            )
            .commit()
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent("elritix.intent.action.NAVIGATION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.Builder().authority(NavigatorName.navigatorKey).scheme("ficcaopop")
                    .path("act").appendQueryParameter("url", url).build()
                `package` = context.packageName
            }
            context.startActivity(intent)
        }
    }
}
