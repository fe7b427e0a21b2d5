/*
 * Works like ActionType1Dialog but with the type-2 layout and binding. inflateView sets binding,
 * and bindData fills the text fields and cover. bindListeners maps the cancel button to
 * onCancelClick, and the action button and cover to onConfirmClick. binding is lateinit, so
 * inflateView has to run first.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.ficcaopop.com.R
import app.ui.binding.ActionDialogBinding
import group.deny.app.analytics.SensorsAnalytics
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.useraction.UserActionPopActionDetail

class ActionType2Dialog(context: Context) : ActionDialog(context) {

    lateinit var binding: ActionDialogBinding

    override fun inflateView() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false)
        binding = ActionDialogBinding.bind(root)
        setContentView(binding.root)
    }

    override fun bindData(detail: UserActionPopActionDetail) {
        actionDetail = detail
        binding.check.text = detail.actionName
        binding.title.text = detail.title
        binding.desc.text = detail.desc
        // The placeholder here is a plain placeholder rather than a thumbnail request. No crop is
        // forced, so the cover keeps the ImageView's own scale type.
        Glide.with(binding.root.context).load(detail.image).error(R.drawable.banner_placeholder).placeholder(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        // The show event fires every time data is bound, whether or not the dialog is then shown.
        SensorsAnalytics.trackPopupShow(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun bindListeners() {
        binding.cancel.setOnClickListener {
            this.onCancelClick(it)
        }
        binding.check.setOnClickListener {
            this.onConfirmClick(it)
        }
        binding.cover.setOnClickListener {
            this.onConfirmClick(it)
        }
    }

    override fun setDismissClickListener(listener: View.OnClickListener) {
        this.cancelListener = listener
    }
}
