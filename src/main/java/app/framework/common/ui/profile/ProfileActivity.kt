package app.framework.common.ui.profile

import android.os.Bundle
import app.framework.common.BaseActivity

class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace removes whatever fragment already sits in the content view, so a recreated
        // activity holds one ProfileFragment.
        supportFragmentManager.beginTransaction().run {
            replace(android.R.id.content, ProfileFragment())
            commit()
        }
    }

    companion object
}
