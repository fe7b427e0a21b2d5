/*
 * Shows six fixed gifts in a three-column grid, tracks which one is selected and the user's coin
 * balance, and sets the commit button to either send the gift or get more coins. The selection
 * listener and the balance stream both recompute the label by comparing userCoins with the
 * selected item's value. A commit click with enough coins passes the item's prize id and image to
 * viewModel.reward and disables the button. Without enough coins it opens the payment dialog. Each
 * rewardResultSubject emission re-enables the button, and one whose state is Idle sends a
 * send_gift analytics event.
 */
package app.framework.common.ui.gift.reward

import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.RewardListAdapter
import app.framework.common.ui.gift.RewardViewModel
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.model.RewardItem
import app.ui.binding.RewardDialogBinding
import com.ficcaopop.com.R
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import resource.ResourceState

/*发送*/
class RewardFragment(val bookId: Int, val source: String) : BaseFragment<RewardDialogBinding>() {

    /**
     * The system rebuilds a restored page empty. The gift dialog's pager keeps no state and makes
     * its page afresh, so such a page is never shown.
     */
    constructor() : this(0, "")

    companion object {
        // Index into rewardItems, so 0 starts on the 100-coin item.
        const val initialSelection = 0
    }

    /**
     * Stays 0 until userInfoSubject emits, so before that every gift shows the get-coins label and
     * commit opens the payment dialog.
     */
    var userCoins = 0
    var selectedIndex = initialSelection

    val adapter: RewardListAdapter by lazy { RewardListAdapter() }
    private val freeLabel by lazy { requireContext().getString(R.string.free) }

    private val moneyLabel by lazy { requireContext().getString(R.string.account_center_header_coins) }
    /**
     * Lazy because moneyLabel needs an attached Context. List order sets grid order, and
     * selectedIndex, the adapter positions and this list all use the same indexes.
     */
    val rewardItems by lazy {
        arrayListOf(
            RewardItem(
                prize_id = 162,
                desc = "",
                value = 100,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift2
            ),
            RewardItem(
                prize_id = 163,
                desc = "",
                value = 200,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift3
            ),
            RewardItem(
                prize_id = 164,
                desc = "",
                value = 500,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift4
            ),
            RewardItem(
                prize_id = 165,
                desc = "",
                value = 1000,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift7
            ),
            RewardItem(
                prize_id = 166,
                desc = "",
                value = 2000,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift5
            ),
            RewardItem(
                prize_id = 193,
                desc = "",
                value = 5000,
                coin_name = moneyLabel,
                img = R.drawable.ic_send_gift6
            ),
        )
    }

    /**
     * Scoped to the parent fragment, so every child using the same parent shares one model. The
     * first access needs this fragment to be attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            RewardViewModel.RewardViewModelFactory(bookId)
        ).get(RewardViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.bind(
            inflater.inflate(
                R.layout.gift_reward_layout,
                container, false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter outlives the view, so clearing first stops a recreated view from
        // appending a second set of six items.
        this.adapter.data.clear()
        // Restores the last selection when the view is recreated.
        this.adapter.selectedPosition = selectedIndex
        this.adapter.addData(rewardItems)
        mBinding.rewardList.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rewardList.adapter = adapter
        this.adapter.setOnItemChildClickListener { ad, v, position ->
            selectedIndex = position
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            mBinding.commit.isEnabled = true
            // For example, with userCoins 300, picking the 200 item gives the send label and
            // picking the 500 item gives the get-coins label.
            if (userCoins >= rewardItems[selectedIndex].value) {
                mBinding.commit.text = requireContext().getString(R.string.send_gift_dia)
            } else {
                mBinding.commit.text = requireContext().getString(R.string.get_coins_dia)
            }
        }
        disposables.add(mBinding.commit.clicks().subscribe({
            // The balance is checked again at click time, so the action follows the current
            // balance even if the label was set from an older one.
            if (userCoins >= rewardItems[selectedIndex].value) {
                viewModel.reward(
                    rewardItems[selectedIndex].prize_id,
                    rewardItems[selectedIndex].img
                )
                // The button stays disabled until rewardResultSubject emits, which blocks repeat
                // submissions while a request is pending.
                mBinding.commit.isEnabled = false
            } else {
                PaymentDialogFragment.newInstance()
                    .show(childFragmentManager, "PaymentDialogFragment")
            }
        }, Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION))
        // observeOn the main thread because doOnNext changes views.
        disposables.add(viewModel.rewardResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.commit.isEnabled = true
                if (it.state is ResourceState.Idle) {
                    // Takes the first element of the result data, or an empty string when data is
                    // null.
                    val rewardPrizeId = it.data?.first ?: ""
                    val bookId = bookId.toString()
                    val source = source

                    /* 神策之Reward */
                    val value = rewardItems[selectedIndex].value
                    SensorsAnalytics.apply {
                        val json = JSONObject().apply {
                            put("book_id", bookId)
                            put("gift_id", rewardPrizeId.toString())
                            put("source_page", source)
                            put("gift_value", value)
                            put("gift_value", value)
                        }
                        /* 发送礼物 */
                        sensorsDataApi?.track("send_gift", json)
                    }
                }
            }
            .subscribe())
        disposables.add(viewModel.userInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Premium and regular coins both count toward the balance, for example 150 plus
                // 200 gives 350, enough for the 200 gift but not for the 500 gift.
                userCoins = it.coin + it.premium
                if (userCoins >= rewardItems[selectedIndex].value) {
                    mBinding.commit.text = requireContext().getString(R.string.send_gift_dia)
                } else {
                    mBinding.commit.text = requireContext().getString(R.string.get_coins_dia)
                }
            }
            .subscribe())
    }
}
