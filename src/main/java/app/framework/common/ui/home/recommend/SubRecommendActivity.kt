/*
 * Shows the sub recommendation screen by putting a SubRecommendFragment over the content view,
 * passing it a recommend_id taken from a deep link path or the launching intent.
 */
package app.framework.common.ui.home.recommend

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class SubRecommendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { uri ->
            val pattern = "/recommend/(\\d+)".toPattern()
            val matcher = pattern.matcher(uri.path ?: "")
            if (matcher.find()) {
                // For a path /recommend/42 the extra becomes 42; without a match any existing
                // extra stays, else the fragment gets -1.
                intent.putExtra("recommend_id", matcher.group(1)?.toInt() ?: intent.getIntExtra("recommend_id", -1))
            }
        }

        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null)
            supportFragmentManager.commit {
                add(
                    android.R.id.content, SubRecommendFragment().apply {
                        arguments = bundleOf("recommend_id" to intent.getIntExtra("recommend_id", -1))
                    }
                )
            }
    }
}
