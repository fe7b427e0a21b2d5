/*
 * Shows a centered loading dialog with a transparent background while a payment step runs.
 */
package app.framework.common.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ficcaopop.com.R

class PaymentLoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Transparent) {

    init {
        // The back key can close it, but a tap outside cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the window exists, so the window background becomes
        // transparent.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
