/*
 * Handles two mission callbacks for the rewards fragment. A refresh opens a rules dialog whose
 * title and description arguments are both null. A loaded check-in day either starts a check-in or
 * sends the user to log in. The handler reaches straight into the fragment's progress dialog and
 * view model, so both must exist before any callback arrives.
 */
package app.framework.common.ui.rewards

import android.os.Bundle
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NormalRulesDialog
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import app.model.CheckInDay

class RewardsActionHandler(
    private val fragment: RewardsFragment
) : MissionCallback {

    override fun onRefresh() {
        NormalRulesDialog().apply {
            arguments = Bundle().apply {
                putString("rule_title", null)
                putString("rule_desc", null)
            }
        }.show(fragment.parentFragmentManager, null)
    }

    override fun onDataLoaded(signItem: CheckInDay) {
        // A store status above zero starts the check-in by showing the progress dialog and pushing
        // 1 into checkInSubject. Zero or a negative value opens login instead, and its result
        // comes back to the fragment under request code 111.
        if (RepositoryProvider.getStoreStatus() > 0) {
            fragment.mDialog.message =
                fragment.getString(R.string.mission_checking_in)
            fragment.mDialog.show()
            fragment.mViewModel.checkInSubject.onNext(1)
        } else {
            fragment.startActivityForResult(
                LoginActivity.createIntent(fragment.requireContext()).apply {
                    putExtra("source_page", "lottery")
                },
                111
            )
        }
    }
}
