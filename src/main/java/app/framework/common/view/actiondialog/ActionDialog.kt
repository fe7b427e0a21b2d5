package app.framework.common.view.actiondialog

import android.content.Context
import android.view.Gravity
import android.view.View
import group.deny.app.analytics.AnalyticsRegistry
import app.useraction.UserActionPopActionDetail

/**
 * The init block runs inflateView before bindListeners, so listeners can reach views that
 * inflateView built. inflateView must call setContentView, or show and dismiss fail on the
 * uninitialized baseDialog.
 */
abstract class ActionDialog(val context: Context) : ActionDialogView {
    lateinit var baseDialog: ActionDialog2

    abstract fun bindListeners()

    abstract fun inflateView()

    fun setContentView(view: View) {
        baseDialog = ActionDialog2(context, view).apply {
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    x = 0
                    y = 0
                    gravity = Gravity.CENTER
                }
            }
        }
        // Touching outside never closes the dialog. Only its own buttons do.
        baseDialog.setCanceledOnTouchOutside(false)
    }

    protected var confirmListener: View.OnClickListener? = null
    protected var cancelListener: View.OnClickListener? = null
    // Cancel closes the dialog and runs the action listener, the page's exit handling (the
    // confirm listener); confirm follows the pop-up's link through the dismiss listener, which
    // closes the dialog itself once the link has opened. ActionType3Dialog's areas map the same way.
    fun onCancelClick(view: View?) {
        // The dialog closes before the confirm listener runs.
        dismiss()
        confirmListener?.onClick(view)
    }

    fun onConfirmClick(view: View?) {
        // This does not dismiss the dialog. It logs the click (only when a detail is bound) and
        // leaves closing to the cancel listener.
        if (cancelListener != null) {
            actionDetail?.let { detail ->
                val position = page
                val eventId = detail.id.toString()
                AnalyticsRegistry.mFbLogger.logEvent(
                    "event_dialog_click",
                    androidx.core.os.bundleOf("position" to position, "event_id" to eventId)
                )
            }
            cancelListener!!.onClick(view)
        }
    }

    var actionDetail: UserActionPopActionDetail? = null

    private var page: String

    override fun dismiss() {
        baseDialog.dismiss()
    }

    override fun show() {
        baseDialog.show()
    }

    init {
        inflateView()
        bindListeners()
        page = ""
    }

    override fun setPage(page: String) {
        this.page = page
    }
}
