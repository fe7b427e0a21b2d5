/*
 * Shows a pop-up made of a single image whose cancel and confirm buttons are regions of the
 * picture rather than separate views. bindData hands the cover view a listener plus the two
 * rectangles from the detail, and only then loads the image into that view. This means the hit
 * areas work even while the picture is still loading or if it fails. bindListeners is empty
 * because every click arrives through the area listener.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.framework.common.widgets.AreaClickView
import com.bumptech.glide.Glide
import com.ficcaopop.com.R
import app.ui.binding.DialogUserActionType3Binding
import group.deny.app.analytics.SensorsAnalytics
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.useraction.UserActionPopActionDetail

class ActionType3Dialog(context: Context) : ActionDialog(context) {

    lateinit var binding: DialogUserActionType3Binding

    override fun inflateView() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false)
        binding = DialogUserActionType3Binding.bind(root)
        setContentView(binding.root)
    }

    override fun bindData(detail: UserActionPopActionDetail) {
        actionDetail = detail
        // A tap outside both rectangles does nothing. A tap in the cancel area calls the inherited
        // onCancelClick with the cover as the clicked view.
        binding.userActionCover.setAreas(object : AreaClickView.AreaClickListener {
            override fun onOutsideClick() {
            }

            override fun onCancelClick() {
                this@ActionType3Dialog.onCancelClick(binding.userActionCover)
            }

            override fun onConfirmClick() {
                this@ActionType3Dialog.onConfirmClick(binding.userActionCover)
                // The click event is sent right after the inherited confirm handling. Types 1 and
                // 2 send no click event from their own code.
                SensorsAnalytics.trackPopupClick(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
            }

        }, detail.cancelRectF, detail.confirmRectF)

        // Only a colour placeholder is set and no error image, so a failed load leaves the colour
        // in place.
        Glide.with(binding.root.context).load(detail.image)
            .placeholder(R.color.placeholder_color)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.userActionCover)
        SensorsAnalytics.trackPopupShow(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun bindListeners() {

    }

    override fun setDismissClickListener(listener: View.OnClickListener) {
        this.cancelListener = listener
    }
}
