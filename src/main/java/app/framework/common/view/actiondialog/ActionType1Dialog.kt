/*
 * Fills a card-style pop-up with a user-action detail and sends its taps to the inherited cancel
 * and confirm handling. inflateView builds the layout and assigns binding. bindData writes the
 * title, description, button label and cover image into it. bindListeners attaches the clicks.
 * binding is lateinit, so inflateView must run before either of the others, or they throw
 * UninitializedPropertyAccessException. The two listener setters only store callbacks in fields
 * inherited from ActionDialog.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ficcaopop.com.R
import app.ui.binding.UserActionCardBinding
import group.deny.app.analytics.SensorsAnalytics
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.useraction.UserActionPopActionDetail

class ActionType1Dialog(context: Context) : ActionDialog(context) {

    lateinit var binding: UserActionCardBinding

    override fun inflateView() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false)
        binding = UserActionCardBinding.bind(root)
        setContentView(binding.root)
    }

    /**
     * The detail is kept in the inherited actionDetail field before any view is filled. The show
     * event at the end is sent when data is bound, not when the dialog actually appears.
     */
    override fun bindData(detail: UserActionPopActionDetail) {
        actionDetail = detail
        binding.title.text = detail.title
        binding.desc.text = detail.desc
        binding.check.text = detail.actionName
        // The main request uses the layout's context and the thumbnail request uses the dialog's.
        // The placeholder drawable is loaded as a thumbnail, so it stays visible until the real
        // image arrives. The same drawable is shown again if the load fails.
        val request = Glide.with(binding.root.context).load(detail.image)
        val requests = Glide.with(context)
        val placeholder = ContextCompat.getDrawable(context, R.drawable.banner_placeholder)
        request.thumbnail(requests.asDrawable().load(placeholder))
            .centerCrop()
            .error(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        SensorsAnalytics.trackPopupShow(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun bindListeners() {
        binding.cancel.setOnClickListener {
            this.onCancelClick(it)
        }
        // The action button and the cover image both lead to confirm, so a tap anywhere on the
        // picture counts as accepting.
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
