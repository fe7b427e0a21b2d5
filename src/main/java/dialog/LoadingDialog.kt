/*
 * Builds the dialog's view in onCreate and keeps its text view, so later changes to message reach
 * the screen at once; a message set before the dialog is first shown is stored and applied when
 * onCreate runs. The back key dismisses the dialog, but a tap outside it does not.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The app's modal "working…" dialog: a spinner with an optional line of text ([message], which
 * may be changed while it shows). Built in code, so it needs no layout of its own.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private var messageView: TextView? = null

    var message: String? = null
        set(value) {
            field = value
            // Before onCreate the view is still null, so the value is only stored.
            messageView?.let { show(it, value) }
        }

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // 20 dp in pixels, for example 60 at density 3.
        val padding = (20 * density).toInt()
        val textView = TextView(context).apply { setTextColor(Color.WHITE) }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#CC000000"))
            addView(ProgressBar(context))
            addView(textView)
        }
        setContentView(layout)
        // Clears the window's own background, so only the layout's translucent black box shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        messageView = textView
        show(textView, message)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        // Null or empty text hides the line, leaving the spinner alone.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
