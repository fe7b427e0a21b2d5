/*
 * Locks the screen to portrait and fills the content area with an InterstitialFragment. The
 * fragment gets the intent's page key, or an empty key if the extra is missing.
 */
package group.deny.ad.interstitial

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

class InterstitialActivity : AppCompatActivity() {

    companion object {
        internal const val EXTRA_AD_PAGE_KEY = "ad_page_key"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportFragmentManager.commit {
            replace(
                android.R.id.content,
                InterstitialFragment.newInstance(intent.getStringExtra(EXTRA_AD_PAGE_KEY) ?: ""),
                null
            )
        }
    }

}
