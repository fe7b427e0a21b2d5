package app.framework.common.ui.profile

import android.os.Bundle
import app.framework.common.BaseActivity

class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace removes whatever fragment already sits in the content view, so a recreated
        // activity would lose its restored ProfileFragment's state: it is placed only on first creation.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().run {
                replace(android.R.id.content, ProfileFragment())
                commit()
            }
    }

    companion object
}
