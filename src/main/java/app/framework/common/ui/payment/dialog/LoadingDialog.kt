/*
 * Shows a bottom-anchored loading layout in a dialog with a transparent theme. Back press can
 * cancel it, but a touch outside cannot.
 */
package app.framework.common.ui.payment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ficcaopop.com.R

class LoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Transparent) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading_bottom)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each time the dialog appears its window background is
        // transparent.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
