/*
 * Shows a retention offer whose texts, counts and badge colour come from arguments set by create.
 * setupViews binds them to the views. The dialog closes itself when a local pay-result broadcast
 * arrives. The receiver is registered in setupViews and unregistered in onDestroyView. A result
 * that arrives while the fragment is not resumed sets payResultPending, and onResume then
 * dismisses. setDialogVisible stores the wanted visibility in hideRequested, and onStart applies
 * it again.
 */
package app.framework.common.ui.payment.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.CoinPurchaseBinding
import com.ficcaopop.com.R

class RetainDialog : ViewBindingFragment<CoinPurchaseBinding>() {

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Set by the owner. When it is null, a buy tap only dismisses.
     */
    var listener: Listener? = null

    // Closes the dialog once a payment result arrives; waits for onResume when not resumed.
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent is ignored. Any non-null one with the registered action counts as a
            // result, whatever its extras.
            if (intent == null) return
            if (this@RetainDialog.isResumed) {
                dismiss()
            } else {
                payResultPending = true
            }
        }
    }

    private val coins: String by lazy {
        // A missing or null argument becomes "0", so the toInt calls in setupViews get a number. A
        // value passed in must be a decimal integer string for those calls.
        arguments?.getString("coins") ?: "0"
    }

    private val vouchers: String by lazy {
        arguments?.getString("vouchers") ?: "0"
    }

    private val offPercent: String by lazy {
        arguments?.getString("offPercent") ?: ""
    }

    private val price: String by lazy {
        arguments?.getString("price") ?: ""
    }

    private val originPrice: String by lazy {
        arguments?.getString("originPrice") ?: ""
    }

    private val offPercentBgColor: String by lazy {
        // Used only when the argument is missing or null. An explicit "" is kept as it is and is
        // left to the parse guard in setupViews.
        arguments?.getString("bgColor") ?: "#FFF55757"
    }

    private val title: String by lazy {
        arguments?.getString("title") ?: ""
    }

    private val desc: String by lazy {
        arguments?.getString("desc") ?: ""
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CoinPurchaseBinding {
        return CoinPurchaseBinding.bind(inflater.inflate(R.layout.dialog_retain, group, false))
    }

    override fun setupViews() {
        mBinding.apply {
            coins.text = resources.getString(R.string.subscribe_price_hint, this@RetainDialog.coins.toInt())
            tvVouchers.text = resources.getString(R.string.reward_success_vouchers, this@RetainDialog.vouchers.toInt())
            tvOffPercent.text = this@RetainDialog.offPercent
            tvOffPercent.isGone = this@RetainDialog.offPercent.isBlank()
            // The caller's badge colour; a blank or malformed one (the offer may send "") keeps the layout's.
            runCatching { Color.parseColor(this@RetainDialog.offPercentBgColor) }.getOrNull()
                ?.let { tvOffPercent.backgroundTintList = ColorStateList.valueOf(it) }
            // The voucher line shows only for a positive count. "0", which is also the default,
            // hides it.
            tvVouchers.isVisible = this@RetainDialog.vouchers.toInt() > 0
            price.text = this@RetainDialog.price
            tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // Setting the flags above clears anti-aliasing, which is put back.
            tvOriginPrice.paint.isAntiAlias = true
            tvOriginPrice.text = this@RetainDialog.originPrice
            // The struck-through original price is hidden when its text equals the sale price. For
            // example, both being "$4.99" hides it. When both are missing, both are "" and it is
            // hidden too.
            tvOriginPrice.isGone = this@RetainDialog.price == this@RetainDialog.originPrice
            // The backend's title and text for the offer.
            root.requireViewById<AppCompatTextView>(R.id.tv_title).text = this@RetainDialog.title
            root.requireViewById<AppCompatTextView>(R.id.tv_desc).text = this@RetainDialog.desc
            // Giving up asks once more (onConfirm hides this dialog behind the question).
            giveUp.setOnClickListener(RetainDialogClickListener(this@RetainDialog))
            // Buying opens the payment sheet for the offer (onCancel: the user does not leave). The
            // dialog is dismissed before the listener runs, so onCancel never sees it still
            // showing.
            buy.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        }

        // Registered each time the view is set up and removed in onDestroyView, so each
        // registration is paired with one view lifetime.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    private var hideRequested: Boolean = false

    /**
     * hide keeps the dialog but makes it invisible. Before the dialog exists, only the flag is
     * stored, and onStart applies it later.
     */
    fun setDialogVisible(hide: Boolean) {
        hideRequested = hide
        dialog?.let {
            if (hide) it.hide() else it.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
    }

    /**
     * Set only by the receiver. Once it is true, each later onResume calls dismiss.
     */
    private var payResultPending: Boolean = false

    override fun onResume() {
        super.onResume()
        if (payResultPending) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val displayMetrics = resources.displayMetrics
            // Width is 75% of the screen, so 1440 px gives 1080 px. Height wraps the content.
            window?.setLayout((displayMetrics.widthPixels * 0.75f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            // Applies the last setDialogVisible request, so a hidden dialog does not reappear when
            // the fragment starts again.
            if (hideRequested) this.hide() else this.show()
        }
    }

    companion object {
        /**
         * Any parameter may be null. A null is stored in the bundle, getString then returns null,
         * and each lazy getter falls back to its default.
         */
        fun create(
            coins: String?,
            vouchers: String?,
            offPercent: String?,
            price: String?,
            originPrice: String?,
            bgColor: String?,
            title: String?,
            desc: String?,
        ) = RetainDialog().apply {
            arguments = bundleOf(
                "coins" to coins,
                "vouchers" to vouchers,
                "offPercent" to offPercent,
                "price" to price,
                "originPrice" to originPrice,
                "bgColor" to bgColor,
                "title" to title,
                "desc" to desc,
            )
        }
    }
}
