/*
 * Hosts the premium list screen: it sets a shared content layout, then places a
 * PremiumListFragment into android.R.id.content, replacing what that container held.
 */
package app.framework.common.ui.payment.premium

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class PremiumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        supportFragmentManager.commit {
            replace(android.R.id.content, PremiumListFragment())
        }
    }

    companion object {

    }

}
