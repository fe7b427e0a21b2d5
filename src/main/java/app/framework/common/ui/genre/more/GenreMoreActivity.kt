/*
 * Puts GenreMoreFragment in the activity's content view and passes it the title and group id from
 * the launching intent as arguments. A missing extra becomes an empty string.
 */
package app.framework.common.ui.genre.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.framework.common.BaseActivity

class GenreMoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here again would lose that restored state.
        if (savedInstanceState != null) return
        val fragmentManager: FragmentManager = getSupportFragmentManager()
        val transaction: androidx.fragment.app.FragmentTransaction =
            fragmentManager.beginTransaction()
        val title = intent.getStringExtra(KEY_TITLE) ?: ""
        val groupId = intent.getStringExtra(KEY_GROUP_ID) ?: ""
        val fragment: Fragment = GenreMoreFragment()
        fragment.arguments = Bundle().apply {
            // These argument keys are literal strings that match KEY_TITLE and KEY_GROUP_ID.
            putString("title", title)
            putString("group_id", groupId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        const val KEY_TITLE = "title"
        private const val KEY_GROUP_ID = "group_id"
    }
}
