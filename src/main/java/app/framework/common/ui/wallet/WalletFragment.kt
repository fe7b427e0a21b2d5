/*
 * Shows the wallet balances and opens the top-up, payment log, premium and subscribe record
 * screens, each behind requireLoginOrRun. Every click stream is throttled and collected in one
 * CompositeDisposable, which is cleared when the view is destroyed. On each resume the fragment
 * emits 1 into the view model's balance action subject. User values arriving on the view model's
 * user info subject are observed on the main thread and written into the coin, voucher and gems
 * fields while the store status is positive.
 */
package app.framework.common.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import com.jakewharton.rxbinding3.view.clicks
import com.ficcaopop.com.R
import util.DensityUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.WalletTopUpBinding
import group.deny.highlight.HighlightImpl
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.User
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class WalletFragment : BaseFragment<WalletTopUpBinding>(), ScreenAutoTracker {

    /**
     * Lazy, so the provider is built on first use after attachment; the factory creates the
     * WalletViewModel, which then outlives configuration changes through the provider's store.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory())[WalletViewModel::class.java]
    }

    /**
     * Holds every subscription made in onViewCreated; clear() disposes them but keeps the
     * container usable, so a recreated view can add new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WalletTopUpBinding {
        return inflater.inflate(R.layout.fragment_wallet_layout, container, false)
            .let { WalletTopUpBinding.bind(it) }
    }

    override fun getScreenUrl(): String {
        return "wallet"
    }

    override fun getTrackProperties(): JSONObject? {
        // The backslash stops Kotlin string templating, so the key is the literal text $title.
        return JSONObject().put("\$title", "wallet")
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning from payment or any other screen emits another
        // action value 1 into the balance action stream.
        viewModel.balanceActionSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding as WalletTopUpBinding) {
            toolbar.setNavigationOnClickListener { requireActivity().finish() }

            // throttleFirst passes the first tap and drops further taps for 300 ms, so a double
            // tap opens one tip; every button below uses the same window.
            val walletTipDisposable = walletHelp.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    showBalanceTip()
                }
            compositeDisposable.add(walletTipDisposable)

            val topUpDisposable = topUpButton.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The PayActivity start is wrapped in requireLoginOrRun, as are the other
                    // navigations below, and "wallet" is passed as the source page.
                    requireLoginOrRun {
                        startActivity(
                            PayActivity.createIntent(requireContext(), sourcePage = "wallet")
                        )
                    }
                }
            compositeDisposable.add(topUpDisposable)

            val topUpHistoryDisposable = topUpHistory.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    requireLoginOrRun {
                        val context = requireContext()
                        context.startActivity(
                            Intent(context, PaymentLogActivity::class.java)
                        )
                    }
                }
            compositeDisposable.add(topUpHistoryDisposable)

            val vouchersHistoryDisposable = vouchersHistory.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    requireLoginOrRun {
                        val context = requireContext()
                        context.startActivity(
                            Intent(context, PremiumActivity::class.java)
                        )
                    }
                }
            compositeDisposable.add(vouchersHistoryDisposable)

            val myUnlockDisposable = myUnlock.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    requireLoginOrRun {
                        val context = requireContext()
                        context.startActivity(
                            Intent(
                                context,
                                SubscribeRecordActivity::class.java
                            )
                        )
                    }
                }
            compositeDisposable.add(myUnlockDisposable)

            // hide() keeps the subject from being cast back and fed from here, and observeOn moves
            // the text updates to the main thread whichever thread the subject emits on.
            val userInfoDisposable = viewModel.userInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setUpUser)
            compositeDisposable.add(userInfoDisposable)
        }

    }

    override fun onDestroyView() {
        // Disposes subscriptions before super so no click or user callback runs against a view
        // that is being torn down.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setUpUser(user: User) {
        // While the store status is zero or below, the user is ignored and the fields keep their
        // previous text.
        if (RepositoryProvider.getStoreStatus() > 0) {
            with(mBinding as WalletTopUpBinding) {
                coinValue.text = user.coin.toString()
                voucherValue.text = user.premium.toString()
                gemsValue.text = user.dedicatedPremium.toString()
            }
        }
    }

    /**
     * Each call builds a new HighlightImpl with one guide anchored on the help icon and shows it,
     * so every accepted tap opens a fresh tip.
     */
    private fun showBalanceTip() {
        val highlight = HighlightImpl(this)
        highlight.addHighlight {
            GuideBuilder().apply {
                anchor = (mBinding as WalletTopUpBinding).walletHelp
                resourceId = R.layout.pop_wallet_balance_tips_top
                // The default constraints are cleared first, so only Above and AlignEnd place the
                // tip layout relative to the anchor.
                val list = GuideConstraints.Above.plus(GuideConstraints.AlignEnd)
                constraints.clear()
                constraints.addAll(list)
                // Offsets of -7 dp at the end and -5 dp at the top are converted to pixels before
                // use.
                margin = GuideMargin(end = DensityUtils.dpToPx(-7), top = DensityUtils.dpToPx(-5))
            }
        }
        // Both flags are set before show(), so they take effect for this display of the tip.
        highlight.enableHighlight(false)
        highlight.interceptBackPressed(true)
        highlight.show()
    }

}
