/*
 * Opens the channel screen. It reads a numeric channel id from the data URI path into the
 * channel_id extra, then, on first creation only, places a ChannelRecommendFragment carrying that
 * id into the content view.
 */
package app.framework.common.ui.home.channel

import androidx.core.os.bundleOf
import android.os.Bundle
import app.framework.common.BaseActivity

class ChannelRecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let {
            // For example, the path /channel/42/x stores "42". With no match, the extras stay as
            // they were.
            val pattern = Regex("/channel/(\\d+)").toPattern()
            val matcher = pattern.matcher(it.path ?: "")
            if (matcher.find()) {
                intent.putExtra("channel_id", matcher.group(1))
            }
        }
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().run {
            replace(
                android.R.id.content,
                ChannelRecommendFragment().apply {
                    arguments = bundleOf(Pair("channel_id", intent.getStringExtra("channel_id") ?: ""))
                },
                null
            )
            commit()
        }
    }
}
