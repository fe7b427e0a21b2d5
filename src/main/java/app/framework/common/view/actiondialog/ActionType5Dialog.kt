/*
 * Shows a full-width pop-up pinned to the top of the screen under a translucent status bar. It
 * implements ActionDialogView directly on Dialog instead of going through ActionDialog. The
 * binding is inflated when the object is built, so bindData may be called before show. onCreate
 * later attaches that root, sets up the window and wires the two buttons. Each button dismisses
 * first and then calls the listener stored through its setter, and the confirm path also sends the
 * click event.
 */
package app.framework.common.view.actiondialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.ficcaopop.com.R
import app.ui.binding.DialogActionBinding
import group.deny.app.analytics.SensorsAnalytics
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.useraction.UserActionPopActionDetail
import statusbar.StatusBarUtils

class ActionType5Dialog(context: Context) : Dialog(context), ActionDialogView {
    /**
     * The binding is created at construction rather than in onCreate, so bindData can fill views
     * on a dialog that has not been shown yet.
     */
    var binding = DialogActionBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type5, null, false))

    @JvmField var page = ""

    /**
     * Both listeners may stay null. If a setter was never called, the matching button only
     * dismisses the dialog.
     */
    @JvmField var actionClickListener : View.OnClickListener? = null
    @JvmField var dismissClickListener : View.OnClickListener? = null

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.actionClickListener = listener
    }

    override fun setDismissClickListener(listener: View.OnClickListener) {
        this.dismissClickListener = listener
    }

    override fun setPage(page: String) {
        this.page = page
    }

    /**
     * This stays null until bindData runs. If it is still null, the confirm tap skips the click
     * event but still dismisses and calls its listener.
     */
    var item: UserActionPopActionDetail? = null
    override fun bindData(item: UserActionPopActionDetail) {
        this.item = item
        binding.actionCheck.text = item.actionName
        binding.userActionTitle.text = item.title
        binding.userActionDesc.text = item.desc
        Glide.with(context).load(item.image).error(R.color.color_F2F2F2).placeholder(R.color.color_F2F2F2)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.userActionCover)
        SensorsAnalytics.trackPopupShow(item.id.toString(), "2", item.popPosition, item.eventId, item.groupId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        val window: Window? = window
        window?.let {
            // An empty ColorDrawable is transparent and replaces the theme's dialog frame, so the
            // layout draws the whole pop-up. The window then spans the full width and hugs the top
            // edge.
            it.setBackgroundDrawable(ColorDrawable())
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.TOP)
            // Translucent status and navigation flags let the window extend under the system bars.
            // That is why the container's top padding is raised to the status-bar height below.
            it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        // Only the top padding changes; left, right and bottom keep their layout values. For
        // example, with a 24px status bar the content starts 24px down, clear of the status icons.
        binding.actionContainer.setPadding(binding.actionContainer.paddingLeft, StatusBarUtils.statusBarHeight(), binding.actionContainer.paddingRight, binding.actionContainer.paddingBottom)

        // dismiss runs before the listener, so whatever the listener opens next finds this dialog
        // already closing.
        binding.actionCancel.setOnClickListener {
            this.dismiss()
            // "Not now" runs the action listener, the page's exit handling, as ActionDialog's cancel does.
            actionClickListener?.onClick(it)
        }
        binding.actionCheck.setOnClickListener {
            this.dismiss()
            item?.let { item ->
                SensorsAnalytics.trackPopupClick(item.id.toString(), "2", item.popPosition, item.eventId, item.groupId)
            }
            // "Open" follows the pop-up's link through the dismiss listener, as ActionDialog's confirm does.
            dismissClickListener?.onClick(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
