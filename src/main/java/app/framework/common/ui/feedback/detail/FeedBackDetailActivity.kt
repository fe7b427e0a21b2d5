/*
 * Hosts the feedback detail screen, handing the intent's feed id (0 if absent) to a
 * FeedBackDetailFragment placed over the content view.
 */
package app.framework.common.ui.feedback.detail

import android.os.Bundle
import app.framework.common.BaseActivity

class FeedBackDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val feedId = intent.getIntExtra(FEED_ID, 0)
            val fragment = FeedBackDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt(FEED_ID, feedId)
            }
            replace(android.R.id.content, fragment)
        }.commit()
    }

    companion object {
        private const val FEED_ID = "feed_id"
    }
}
