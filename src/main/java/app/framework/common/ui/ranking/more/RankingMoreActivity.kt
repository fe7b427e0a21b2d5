/*
 * Hosts RankingFragment in the activity's content area and builds its arguments from the launch
 * intent. A deep-link URI's section query parameter and /ranking/<segment> path override the
 * defaults.
 */
package app.framework.common.ui.ranking.more

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity
import app.framework.common.ui.ranking.RankingFragment

class RankingMoreActivity : BaseActivity() {
    private var section: String = ""
    /**
     * Lazy, so the extra is read only when the fragment is built, after onCreate may have
     * rewritten it from the URI.
     */
    private val typeLazy = lazy { intent.getStringExtra("type") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let { uri ->
            uri.getQueryParameter("section")?.let {
                section = it
            }

            // For a path such as /a/ranking/weekly/list, find matches and group 1 is weekly, which
            // replaces the type extra.
            val m = """/ranking/([^/]+)""".toRegex().toPattern().matcher(uri.path ?: "")
            if (m.find()) {
                intent.putExtra("type", m.group(1) ?: intent.getStringExtra("type"))
            }
        }

        // On recreation the restored fragment is kept, so a second one is not added.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, RankingFragment().apply {
            arguments = bundleOf(
                "section" to section,
                "type" to typeLazy.value,
                "source" to 1,
                "from_more" to true
            )
        }, null).commit()

    }
}
