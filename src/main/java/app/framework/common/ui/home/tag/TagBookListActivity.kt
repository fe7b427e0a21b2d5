/*
 * Hosts TagBookListFragment over the whole activity content. It reads keyword and section_id from
 * the Uri query when the intent carries data, and from string extras otherwise. navigate builds
 * that Uri, with scheme ficcaopop, authority NavigatorName.navigatorKey and path tagbooks.
 */
package app.framework.common.ui.home.tag

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.framework.common.BaseActivity
import urls.NavigatorName

/**
 * 标签书籍列表
 */
class TagBookListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing keyword becomes an empty string. sectionId below stays null when absent.
        val keyword = intent.data.let {
            if (it == null) intent.getStringExtra("keyword") else it.getQueryParameter("keyword")
        } ?: ""
        val sectionId = intent.data.let {
            if (it == null) intent.getStringExtra("section_id") else it.getQueryParameter("section_id")
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = TagBookListFragment().apply {
            arguments = bundleOf("keyword" to keyword, "section_id" to sectionId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object navigator {
        /**
         * Sends the intent with the custom action and the default category, limited to this app's
         * package. section_id is added only when it is not null.
         */
        fun navigate(context: Context, tag: String, secTionId: String?) {
            context.startActivity(
                Intent("elritix.intent.action.NAVIGATION")
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .apply {
                        data = Uri.Builder()
                            .authority(NavigatorName.navigatorKey)
                            .scheme("ficcaopop")
                            .path("tagbooks")
                            .appendQueryParameter("keyword", tag).apply {
                                secTionId?.let {
                                    appendQueryParameter("section_id", it)
                                }
                            }.build()
                        `package` = context.packageName
                    }
            )
        }
    }
}
