/*
 * Hosts the activity center screen by setting a shared layout and adding ActivityCenterFragment
 * over the content view.
 */
package app.framework.common.ui.activitycenter

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

/**
 *    desc   : 活动中心
 */
class ActivityCenterActivity : BaseActivity(){

    companion object{
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mine_common)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, ActivityCenterFragment())
            }
        }
    }
}
