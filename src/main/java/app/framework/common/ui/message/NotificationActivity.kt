/*
 * Hosts the notification list screen by placing a NotificationFragment in the content area, with
 * its type taken from the "type" extra (default 2). A deep link path /notification/{name} is
 * mapped to a type number, and this activity is relaunched with that number before it finishes. On
 * back, the fragment's type is returned with result code 2020 when the fragment has loaded data
 * and its type is not 2.
 */
package app.framework.common.ui.message

import androidx.core.os.bundleOf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class NotificationActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private val typeLazy = lazy { intent?.getIntExtra("type", 2) ?: 2 }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // Deep link of the form /notification/{type} opens the matching notification list
        intent.data?.let { uri ->
            val path = uri.path ?: ""
            val pattern = Regex("/notification/([^/]+)").toPattern()
            val matcher = pattern.matcher(path)
            if (matcher.find()) {
                val type = matcher.group(1)
                // For example, "/notification/comment" gives 3, and any unlisted name falls back
                // to 2, the same value as the missing-extra default.
                val index=when(type){
                    "system"->1
                    "comment"->3
                    "follow"->4
                    "writer"->5
                    else->2
                }
                // The relaunch intent has no data Uri, so the new instance skips this branch and
                // builds the fragment; the return stops this instance from building one too.
                launch(this,index)
                finish()
                return
            }
        }
        supportFragmentManager.commit {
            val fragment = NotificationFragment()
            fragment.arguments = bundleOf("type" to typeLazy.value)
            replace(android.R.id.content, fragment, "NotificationFragment")
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("NotificationFragment") as? NotificationFragment)?.let {
            if(it.hasLoadedData&&it.type!=2){
                it.requireActivity().setResult(2020, Intent().apply {
                    putExtra("type",it.type)
                })
            }
            it.requireActivity().finish()
        }
    }



}
