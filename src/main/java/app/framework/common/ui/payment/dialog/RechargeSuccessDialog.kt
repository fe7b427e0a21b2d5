/*
 * Shows the recharge success dialog, filling up to two reward cards from the DialogRecommend set
 * before the views are built. setupViews reads recommend once and writes the event count into the
 * description. For each of the first two events it loads the cover with Glide and renders the
 * prize name and condition through RichTextParser; the first event also sets the coupon validity
 * text. The positive button dispatches click code 13, and each dismiss calls onDismissListener
 * with true.
 */
package app.framework.common.ui.payment.dialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.ui.binding.RechargeDialogBinding
import com.ficcaopop.com.R
import com.elritix.domain.model.DialogRecommend
import group.deny.app.util.RichTextParser
import io.reactivex.disposables.CompositeDisposable

class RechargeSuccessDialog : ViewBindingFragment<RechargeDialogBinding>() {

    /**
     * Must be assigned before setupViews runs; a later change does not refresh the views.
     */
    var recommend: DialogRecommend? = null

    /**
     * Disposed in onDestroy; nothing in this class adds to it.
     */
    val disposables2 = CompositeDisposable()

    var onDismissListener: (Boolean) -> Unit = {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeDialogBinding {
        // Inflates with the fragment's layoutInflater and no parent, ignoring the inflater and
        // container passed in.
        return RechargeDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_recharge_success, null, false))
    }

    override fun setupViews() {
        isCancelable = true

        // With no recommend or no event, the cards stay as the layout defines them and only the
        // button gets wired.
        recommend?.let {
            if (it.event != null) {
                val data = it.event
                // The description shows the full event count, while only indexes 0 and 1 below
                // fill a card; any later events are ignored.
                data?.let { event ->
                    mBinding.desc.text = getString(R.string.recharge_success_value, event.eventList.size)

                    event.eventList.forEachIndexed { idx, dialogEvent ->
                        when (idx) {
                            0 -> {
                                // Only the first event sets the coupon validity text.
                                mBinding.coupon.text = getString(R.string.recharge_success_value_days, dialogEvent.validDay)
                                // The same voucher icon serves as placeholder and error image, so
                                // a failed load still shows a picture.
                                Glide.with(requireContext())
                                        .load(dialogEvent.img)
                                        .placeholder(R.drawable.ic_mine_vouchers)
                                        .error(R.drawable.ic_mine_vouchers)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(mBinding.include1.cover)
                                // parse must run before buildSpannedText, which here gets 0 as its
                                // last argument.
                                val title = RichTextParser(dialogEvent.prizeName).apply { parse() }.buildSpannedText(requireContext(), 0)
                                val subTitle = RichTextParser(dialogEvent.prizeCondition).apply { parse() }.buildSpannedText(requireContext(), 0)
                                mBinding.include1.name.text = title
                                mBinding.include1.desc.text = subTitle
                                // Each card is made visible only once its event is present.
                                mBinding.include1.root.visibility = View.VISIBLE
                            }
                            1 -> {
                                Glide.with(requireContext())
                                        .load(dialogEvent.img)
                                        .placeholder(R.drawable.ic_mine_vouchers)
                                        .error(R.drawable.ic_mine_vouchers)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(mBinding.include2.cover)
                                val title = RichTextParser(dialogEvent.prizeName).apply { parse() }.buildSpannedText(requireContext(), 0)
                                val subTitle = RichTextParser(dialogEvent.prizeCondition).apply { parse() }.buildSpannedText(requireContext(), 0)
                                mBinding.include2.name.text = title
                                mBinding.include2.desc.text = subTitle
                                mBinding.include2.root.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

        }

        // Code 13 goes to DispatchingClickListener along with this fragment.
        mBinding.positiveButton.setOnClickListener(DispatchingClickListener(this, 13))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables2.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Always passes true, whatever closed the dialog.
        onDismissListener(true)
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
