/*
 * Shows a help screen with a toolbar, two buttons that both open the user feedback screen through
 * runIfLoggedIn, and a web help page shown as an ExternalWebFragment in the container view. It
 * also gives the analytics SDK a fixed screen name and title through ScreenAutoTracker.
 */
package app.framework.common.ui.help

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.web.ExternalWebFragment
import app.ui.binding.FeedbackBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class FeedBackActivity : BaseActivity(), ScreenAutoTracker {
    lateinit var mBinding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and then bound, so the binding's root becomes the
        // content view directly.
        mBinding = FeedbackBinding.bind(layoutInflater.inflate(R.layout.activity_feed_back, null, false))
        setContentView(mBinding.root)

        mBinding.toolbar.apply {
            title = getString(R.string.title_feed_back)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        mBinding.feedbackActionMine.setOnClickListener {
            runIfLoggedIn {
                UserFeedBackActivity.start(this@FeedBackActivity)
            }
        }
        mBinding.feedbackAction.setOnClickListener {
            runIfLoggedIn {
                UserFeedBackActivity.start(this@FeedBackActivity)
            }
        }

        // Each onCreate, including after recreation, swaps in a new web fragment for whatever
        // fragment is already in the container.
        supportFragmentManager.commit {
            val fragment = ExternalWebFragment.newInstance(
                "https://h5.app.example/v1/h5/common/helpCenter.html",
                false,
                true
            )
            replace(R.id.container, fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The backslash stops Kotlin from reading $title as a template, so the key is the literal
     * "$title".
     */
    override fun getTrackProperties(): JSONObject? =
        JSONObject().put("\$title", "help_center")

    override fun getScreenUrl(): String? = "help_center"

    companion object
}
