package app.framework.common.view.actiondialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ficcaopop.com.R

/**
 * Shows a caller-supplied view as its whole content, with the width set to 70% of the screen width
 * in onCreate.
 */
class ActionDialog2(context: Context, val anchorView: View) : Dialog(context, R.style.DefaultDialog) {
    val cancelOnTouchOutside = true
    var flag = 0
    @JvmField var contentView = anchorView
    var hostContext = context
    override fun show() {
        // Only shown for a host activity that is still alive
        if (hostContext !is Activity || (hostContext as Activity).isFinishing) {
            return
        }
        // Any exception from super.show() is printed and swallowed, so show() never throws to the
        // caller.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exceptions from super.dismiss() are swallowed without logging.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        // A layout pass re-applies the width when the screen width changed; setting the same
        // attributes again would start another layout pass, and so on without end.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val width = context.resources.displayMetrics.widthPixels
            if (window?.attributes?.width != (width * 0.7).toInt()) applySize(width, 0)
        }
        val displayMetrics = context.resources.displayMetrics
        // A height of 0 leaves the window height as it is; only the width is applied.
        applySize(displayMetrics.widthPixels, 0)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    /**
     * Non-positive values leave that dimension unchanged. Width is scaled to 70%, e.g. 1080 px
     * gives 756; height is used as given. Does nothing while the dialog has no window.
     */
    fun applySize(width: Int, height: Int) {
        val window = window
        if (window != null) {
            val attributes = window.attributes
            if (width > 0) {
                attributes.width = (width * 0.7).toInt()
            }
            if (height > 0) {
                attributes.height = height
            }
            window.attributes = attributes
        }
    }
}
