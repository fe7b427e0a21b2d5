/*
 * Handles taps on activity-center list rows. An entry with eventStatus 2 counts as ended and only
 * shows a toast. Any other entry's url goes to UrlRouter, and when the router reports it could not
 * open it, the login screen is started for a result with request code 100.
 */
package app.framework.common.ui.activitycenter

import android.widget.Toast

import android.content.Intent
import android.view.View
import app.framework.common.ui.login.LoginActivity
import navigation.UrlRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.ActAll

class ActivityCenterItemClickListener(val fragment: ActivityCenterFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter position must hold an ActAll, or the cast throws.
        val activity = fragment.mAdapter.data[position] as ActAll
        if (activity.eventStatus != 2) {
            val urlRouter = UrlRouter()
            if (!urlRouter.openUrl(fragment.requireContext(), activity.url)) {
                val context = fragment.requireContext()
                val intent = Intent(context, LoginActivity::class.java)
                fragment.startActivityForResult(intent, 100)
            }
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.activity_is_over), Toast.LENGTH_SHORT).show()
        }
    }
}
