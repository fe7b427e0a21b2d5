/*
 * Hosts SubmitFeedBackFragment full-screen and passes the reply flag, the feed id and the feed
 * type from the intent into the fragment's arguments under the same keys.
 */
package app.framework.common.ui.feedback.submit

import android.os.Bundle

import app.framework.common.BaseActivity

class SubmitFeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val isReply = intent.getBooleanExtra(KEY_REPLY, false)
        // A missing id becomes 0, and a missing type becomes FEED_TYPE_BUSSINESS.
        val feedId = intent.getIntExtra(KEY_FEED_ID, 0)
        val type = intent.getIntExtra(KEY_FEED_TYPE, FEED_TYPE_BUSSINESS)
        val fragment = SubmitFeedBackFragment()
        fragment.arguments = Bundle().apply {
            putBoolean(KEY_REPLY, isReply)
            putInt(KEY_FEED_ID, feedId)
            putInt(KEY_FEED_TYPE, type)
        }
        // The activity sets no layout of its own, so the fragment is placed in the window's root
        // content view.
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        /**
         * These keys name both the intent extras and the fragment arguments.
         */
        const val KEY_REPLY = "reply"
        const val KEY_FEED_ID = "feed_id"
        const val KEY_FEED_TYPE = "feed_type"
        const val FEED_TYPE_BUSSINESS = 1
    }
}
