/*
 * Opens the more-books screen: it takes an id from an opened link path or from the tj_id extra and
 * hands it to HomeMoreFragment as its tj_id argument.
 */
package app.framework.common.ui.home.more

import android.os.Bundle
import app.framework.common.BaseActivity
import kotlin.text.Regex

class HomeMoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri != null) {
            // A link path such as /more/<id> takes the place of the tj_id extra
            val pattern = Regex("/more/(\\d+)").toPattern()
            val matcher = pattern.matcher(uri.path ?: "")
            if (matcher.find()) {
                // For a path like /more/42 the tj_id extra becomes "42".
                intent.putExtra("tj_id", matcher.group(1) ?: intent.getStringExtra("tj_id"))
            }
        }
        // On recreation the fragment manager restores the fragment, so adding another here would
        // stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // A missing id is passed on as an empty string.
        val tjId = intent.getStringExtra("tj_id") ?: ""
        val fragment = HomeMoreFragment()
        fragment.arguments = Bundle().apply {
            putString("tj_id", tjId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
