// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stands in for com.linecorp.linesdk.widget.LoginButton. The app's shared click dispatchers call
 * its two click handlers by their shrunk names: c (the button's own click: it runs the login it
 * was set up with, here nothing) and e (an outside listener, then the button's own click).
 */
class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    companion object {
        @JvmStatic
        fun c(button: LoginButton, view: View) {
        }

        @JvmStatic
        fun e(button: LoginButton, listener: View.OnClickListener?, view: View) {
            listener?.onClick(view)
            c(button, view)
        }
    }
}
