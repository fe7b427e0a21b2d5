/*
 * Epoxy view that shows the payment dialog's bottom tips layout and calls listener when it is
 * tapped anywhere.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.ui.binding.ViewAllHeaderBinding

@ModelView
class PaymentDialogFooter @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    private val binding: ViewAllHeaderBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_dialog_bottom_tips, this, false)
        addView(view)
        ViewAllHeaderBinding.bind(view)
    }

    @ModelProp
    var listener: (() -> Unit)? = null

    /**
     * Reading binding inflates the layout during construction. The click lambda reads listener
     * only at tap time, so a later prop change takes effect without setting the listener again.
     */
    init {
        binding
        setOnClickListener { listener?.invoke() }
    }
}
