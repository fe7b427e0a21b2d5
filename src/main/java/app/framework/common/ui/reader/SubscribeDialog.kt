package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ClickDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.ClickDispatcher as BookDetailClickDispatcher
import app.framework.common.ui.payment.SkuWrapper
import app.model.SubscribeInfo
import app.ui.binding.SubscribeBinding
import billing.SkuItem
import com.ficcaopop.com.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Asks the reader to unlock a locked chapter: its title and price, the reader's choice of
 * unlocking the next chapters automatically, and a way to buy coins. The unlock button answers
 * through [listener] (MultiClickListener kind 2), the bulk button hands over to the batch unlock
 * (ClickDispatcher kind 18), the recharge row buys the offered package or opens the pay page
 * (ActivityCenterClickListener kind 21, ClickDispatcher kind 11 for "more").
 */
class SubscribeDialog(context: Context) : Dialog(context) {

    interface SubscribeListener {
        fun onPurchased(info: SkuItem?)

        fun onRestored(info: SkuItem?)

        /** [newState]: unlock the following chapters too; [isReloadBook]: the whole book. */
        fun onStateChanged(newState: Boolean, isReloadBook: Boolean)

        fun onDismiss()
    }

    @JvmField
    var binding: SubscribeBinding? = null

    @JvmField
    var subscribeInfo: SubscribeInfo? = null

    /** The coin package offered when the balance is short; null offers none. */
    @JvmField
    var paymentManager: SkuWrapper? = null

    var bookId: String = ""

    @JvmField
    var listener: SubscribeListener? = null

    /** What the purchase is tracked under (the book id as content id). */
    @JvmField
    var sourceTag: String? = null

    /** The binding while the dialog is created; throws before onCreate. */
    val mBinding: SubscribeBinding
        get() = binding!!

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SubscribeBinding.bind(layoutInflater.inflate(R.layout.subscribe, null))
        this.binding = binding
        setContentView(binding.root)
        if (sourceTag == null) sourceTag = bookId

        // The price, the balances and the buttons follow the signed-in user's balance.
        disposables.add(
            RepositoryProvider.createUserRepository().observeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeDialogEnsureSubscribeDisposable1(this), Throwable::printStackTrace)
        )
        binding.buttonUnlock.setOnClickListener(MultiClickListener(this, 2))
        binding.buttonUnlockBulk.setOnClickListener(ClickDispatcher(this, 18))
        binding.rechargeButton.setOnClickListener(ActivityCenterClickListener(this, 21))
        binding.rechargeMore.setOnClickListener(BookDetailClickDispatcher(this, 11))
        binding.dedicatedTips.setOnClickListener(ViewClickListener(this, 2))
        setOnDismissListener { disposables.clear() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
