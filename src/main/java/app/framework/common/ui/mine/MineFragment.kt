/*
 * Fills the account header from AccountCenterViewModel's user stream and sends each row's tap to
 * its screen. The header starts in the logged-out form and is redrawn on every user emission,
 * while onResume pushes to the view model's balance action subject to ask for fresh balances.
 * Log-in state is read from RepositoryProvider.getStoreStatus(): a value above 0 counts as logged
 * in for the profile tap and the header, while wallet and messages go through requireLoginOrRun.
 */
package app.framework.common.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.help.FeedBackActivity
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.message.NotificationActivity
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.wallet.WalletActivity
import app.model.User
import app.ui.binding.MinePageBinding
import com.ficcaopop.com.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The Me tab (shown by MainFragment): the account header with the balances, and the ways into
 * the profile, wallet, top-up, messages, rewards, activity centre, help and settings. Screens that
 * need an account ask for a log-in first (source page "mine").
 */
class MineFragment : BaseFragment<MinePageBinding>() {

    private val viewModel: AccountCenterViewModel by lazy {
        // Scoped to this fragment, so it lives only as long as the tab.
        ViewModelProvider(this, AccountCenterViewModel.Factory())[AccountCenterViewModel::class.java]
    }

    /** Read by the banner callbacks (MineCallback) to time banner impressions. */
    @JvmField
    val sensorsViewModel: Lazy<SensorsAnalyticsViewModel> = lazy {
        // Taken from the activity, so this tab shares one analytics view model with the rest of
        // the screen; the Lazy wrapper defers asking the activity until first use.
        ViewModelProvider(requireActivity())[SensorsAnalyticsViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MinePageBinding =
        MinePageBinding.bind(inflater.inflate(R.layout.mine_page, container, false))

    override fun getPageName(): String = "mine"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into a local so the listeners below share it.
        val binding = binding!!
        val header = binding.headerView
        header.accountCenterHeaderAvatarLayout.setOnClickListener { openProfile() }
        header.accountCenterHeaderNick.setOnClickListener { openProfile() }
        header.balanceDetail.setOnClickListener {
            requireLoginOrRun(sourcePage = "mine") { WalletActivity.launcher.start(requireContext()) }
        }
        header.recharge.setOnClickListener {
            // Top-up opens PayActivity directly, without the log-in check the wallet row makes,
            // passing only the source page.
            startActivity(PayActivity.createIntent(requireContext(), sourcePage = "mine"))
        }
        binding.messageLayout.setOnClickListener {
            requireLoginOrRun(sourcePage = "mine") { NotificationActivity.launch(requireContext(), 0) }
        }
        binding.earnRewardsLayout.setOnClickListener {
            startActivity(RewardsActivity.navigation.buildIntent(requireContext()))
        }
        binding.activityLayout.setOnClickListener {
            startActivity(Intent(requireContext(), ActivityCenterActivity::class.java))
        }
        binding.helpCenterLayout.setOnClickListener {
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
        binding.settingLayout.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        // Drawn in the logged-out form first so the header has values before the view model emits.
        showUser(null)
        // Errors are only printed; after one the subscription ends, and the header keeps its last
        // values.
        disposables.add(
            viewModel.userInfoSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showUser(it) }, Throwable::printStackTrace)
        )
    }

    override fun onResume() {
        super.onResume()
        // The balance is fetched again each time the tab shows (a top-up may have happened).
        viewModel.balanceActionSubject.onNext(1)
    }

    private fun openProfile() {
        // Above 0 opens the profile; 0 or below opens the login screen with source page "mine"
        // instead.
        if (RepositoryProvider.getStoreStatus() > 0) {
            startActivity(Intent(requireContext(), ProfileActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("source_page", "mine"))
        }
    }

    /** A user without an id (a visitor) is shown as not logged in. */
    private fun showUser(user: User?) {
        // Does nothing when there is no binding, so an emission that arrives without a view is
        // dropped.
        val header = binding?.headerView ?: return
        // Any one of three checks gives the logged-out form: no user, an id of 0 or less, or a
        // store status of 0 or less, so a user object is not shown while the store status reads as
        // logged out.
        if (user == null || user.id <= 0 || RepositoryProvider.getStoreStatus() <= 0) {
            header.accountCenterHeaderNick.setText(R.string.login_hi)
            header.accountCenterHeaderId.text = ""
            header.nCoinsValue.text = "0"
            header.nGemsValue.text = "0"
            header.nVouchersValue.text = "0"
            return
        }
        header.accountCenterHeaderNick.text = user.nick
        // For example, a user with id 123 shows "ID: 123".
        header.accountCenterHeaderId.text = "ID: ${user.id}"
        header.nCoinsValue.text = user.coin.toString()
        // Gems show premium and vouchers show dedicatedPremium, each as plain numbers.
        header.nGemsValue.text = user.premium.toString()
        header.nVouchersValue.text = user.dedicatedPremium.toString()
    }

    companion object {
        /** Markers the shared function adapters read; they carry no state. */
        @JvmField
        var DEFAULT_MODE: Int = 0

        @JvmField
        var defaultMode: Int = 0

        @JvmField
        var initMarker: Int = 0
    }
}
