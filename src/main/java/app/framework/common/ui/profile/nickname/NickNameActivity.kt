/*
 * Shows the nickname screen by setting a shared layout, then adding NickNameFragment to
 * android.R.id.content, the window's root content view rather than a view from that layout.
 */
package app.framework.common.ui.profile.nickname

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ficcaopop.com.R
import app.framework.common.BaseActivity

class NickNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)

        val fragment: Fragment = NickNameFragment()
        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null)
            supportFragmentManager.commit {
                add(android.R.id.content, fragment)
            }
    }
}
